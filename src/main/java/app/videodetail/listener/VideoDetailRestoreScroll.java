/*
 * Runs when the activity was asked to open at the comments. It recomputes the comment offset,
 * jumps the scroll view there without animation and clears the request flag.
 */
package app.videodetail.listener;

import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

public final class VideoDetailRestoreScroll implements Runnable {
    public final VideoDetailActivity activity;

    @Override
    public final void run() {
        VideoDetailActivity activity = this.activity;
        if (activity.positionToComment) {
            activity.calcCommentOffset();
            ((ActivityVideoDetailBinding) activity.binding).scrollView.scrollTo(0, activity.commentScrollOffset);
            // Clearing the flag makes every later run of this runnable do nothing until the flag
            // is set again.
            activity.positionToComment = false;
        }
    }

    public VideoDetailRestoreScroll(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
