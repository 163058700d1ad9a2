/*
 * Closes the video detail screen on click by finishing the activity it was created with.
 */
package app.videodetail.listener;

import android.view.View;

import com.drabetro.client.ui.videodetail.VideoDetailActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
