/*
 * When the video fragment is ready, waits 100 ms, then seeks the fragment to the timeline's
 * current position and refreshes the theme screen's views.
 */
package app.video.ui;

import com.drabetro.client.video.ThemeActivity;
import com.drabetro.client.video.edit.VideoFragment;

public class ThemeVideoCallback implements VideoFragment.ReadyListener {
    public final ThemeActivity activity;

    public ThemeVideoCallback(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        // The work runs later on the activity handler's thread rather than inside the ready
        // callback.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ThemeActivity ac = activity;
                ac.videoFragment.seekTimeline(ac.streamingContext.getTimelineCurrentPosition(ac.timeline), 0);
                ThemeActivity.refreshView(ac);
            }
        }, 100);
    }
}
