/*
 * On the tips dialog button, removes the edit timeline and then calls AppManager's finishActivity.
 */
package app.video.ui;

import android.view.View;

import com.drabetro.client.video.VideoEditActivity;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.TimelineUtil;

import app.video.ui.dialog.OnTipsButtonClickListener;

public class VideoEditTipsListener implements OnTipsButtonClickListener {
    public final VideoEditActivity activity;

    public VideoEditTipsListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipsButtoClick(View v) {
        VideoEditActivity ac = activity;
        TimelineUtil.removeTimeline(ac.timeline);
        // Clearing the field after removal leaves the activity with no reference to the removed
        // timeline.
        ac.timeline = null;
        AppManager.getInstance().finishActivity();
    }
}
