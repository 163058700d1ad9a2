/*
 * When the video fragment is ready, seeks it to the timeline's current position as read from the
 * second streaming context, so the preview shows the frame where the timeline stands.
 */
package app.video.ui;

import com.drabetro.client.video.VideoEditActivity;
import com.drabetro.client.video.edit.VideoFragment;

public class VideoEditTimelineCallback implements VideoFragment.ReadyListener {
    public final VideoEditActivity activity;

    public VideoEditTimelineCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        activity.videoFragment.seekTimeline(activity.streamingContext2.getTimelineCurrentPosition(activity.timeline), 0);
    }
}
