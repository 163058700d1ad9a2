/*
 * Toggles between the comment section and the last reading position. When the comment header is
 * visible, it jumps back to the saved scroll position; otherwise it saves the current scroll and
 * smoothly scrolls to the comment offset.
 */
package app.videodetail.listener;

import android.graphics.Rect;
import android.view.View;

import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

import java.util.Objects;

public final class CommentScrollClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Rect rect = new Rect();
        ((ActivityVideoDetailBinding) activity.binding).scrollView.getHitRect(rect);
        // The offset is recomputed on every click, so commentScrollOffset matches the current
        // layout before either branch uses it.
        activity.calcCommentOffset();
        if (((ActivityVideoDetailBinding) activity.binding).tvComment.getLocalVisibleRect(rect)) {
            ((ActivityVideoDetailBinding) activity.binding).scrollView.scrollTo(0, activity.selectedIndex);
            return;
        }
        // The position is saved before scrolling, so the next click while the comments are visible
        // returns here.
        activity.selectedIndex = ((ActivityVideoDetailBinding) activity.binding).scrollView.getScrollY();
        ((ActivityVideoDetailBinding) activity.binding).tvComment.setFocusable(true);
        ((ActivityVideoDetailBinding) activity.binding).tvComment.setFocusableInTouchMode(true);
        ((ActivityVideoDetailBinding) activity.binding).scrollView.smoothScrollTo(0, activity.commentScrollOffset);
    }

    public CommentScrollClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
