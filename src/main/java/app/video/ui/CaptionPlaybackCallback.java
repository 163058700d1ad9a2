/*
 * When the video fragment reports it is ready, marks the current caption as the fragment's
 * selection and later redraws its box and re-seeks the timeline at the current position.
 */
package app.video.ui;

import com.drabetro.client.video.CaptionActivity;
import com.drabetro.client.video.edit.VideoFragment;

public class CaptionPlaybackCallback implements VideoFragment.ReadyListener {
    public final CaptionActivity activity;

    public CaptionPlaybackCallback(CaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.videoFragment.selectedCaption = activity.currentCaption;
        // Handler.postDelayed runs this 100 ms later on the handler's thread, not inside the ready
        // callback.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CaptionActivity ac = activity;
                ac.videoFragment.updateCaptionRect(ac.currentCaption);
                ac.videoFragment.refreshCaptionRect();
                ac.seekTimeline(ac.streamingContext.getTimelineCurrentPosition(ac.timeline));
            }
        }, 100);
    }
}
