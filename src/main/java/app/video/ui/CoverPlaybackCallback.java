/*
 * Handles cover preview playback events. At the end of the timeline it asks the fragment's handler
 * to restart when looping is on, and on both end and stop it checks the playback listener's type.
 */
package app.video.ui;

import com.drabetro.client.video.MakeCoverActivity;
import com.drabetro.client.video.MakeCoverFragment;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.util.Objects;

public class CoverPlaybackCallback implements NvsStreamingContext.PlaybackCallback {
    public final MakeCoverFragment fragment;

    public CoverPlaybackCallback(MakeCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackEOF(NvsTimeline timeline) {
        if (fragment.loopPlayback) {
            // Message 100 goes to the fragment's handler instead of replaying here, so whatever it
            // triggers runs on the handler's thread.
            fragment.handler.sendEmptyMessage(100);
        }
        MakeCoverFragment.PlaybackListener callback = fragment.playbackListener;
        if (callback != null) {
            // Throws if a listener is set but is not a cover playback listener; a null listener is
            // skipped.
            Objects.requireNonNull((MakeCoverActivity.CoverPlaybackListener) callback);
        }
    }

    @Override
    public void onPlaybackStopped(NvsTimeline timeline) {
        MakeCoverFragment.PlaybackListener callback = fragment.playbackListener;
        if (callback != null) {
            Objects.requireNonNull((MakeCoverActivity.CoverPlaybackListener) callback);
        }
    }

    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
    }
}
