/*
 * Toggles cover preview playback when the play control is clicked. From any non-playing state it
 * plays from the current position to the end of the timeline; while playing, it stops the engine.
 */
package app.video.ui;

import android.view.View;

import com.drabetro.client.video.MakeCoverActivity;
import com.drabetro.client.video.MakeCoverFragment;
import com.meicam.sdk.NvsStreamingContext;

public class CoverPlayClickListener implements View.OnClickListener {
    public final MakeCoverFragment fragment;

    public CoverPlayClickListener(MakeCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 3: the engine is playing back
        if (fragment.streamingContext.getStreamingEngineState() != 3) {
            // Playback resumes where the timeline cursor stands rather than at zero, and because
            // endTime is the full duration it runs to the end.
            long startTime = fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline);
            long endTime = fragment.timeline.getDuration();
            MakeCoverFragment.PlaybackListener callback = fragment.playbackListener;
            if (callback != null) {
                // The cast throws ClassCastException if the listener is some other
                // PlaybackListener type.
                MakeCoverFragment.PlaybackListener coverListener = (MakeCoverActivity.CoverPlaybackListener) callback;
            }
            fragment.streamingContext.playbackTimeline(fragment.timeline, startTime, endTime, 1, true, 0);
        } else {
            NvsStreamingContext streamingContext = fragment.streamingContext;
            if (streamingContext != null) {
                streamingContext.stop();
            }
            MakeCoverFragment.PlaybackListener callback = fragment.playbackListener;
            if (callback != null) {
                // This uses the same listener cast as the play branch, so a listener of the wrong
                // type fails on stop as well.
                MakeCoverFragment.PlaybackListener coverListener = (MakeCoverActivity.CoverPlaybackListener) callback;
            }
        }
    }
}
