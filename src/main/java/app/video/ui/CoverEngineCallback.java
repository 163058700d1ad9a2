/*
 * Reacts to streaming engine events on the cover screen by switching the play button between the
 * pause and play icons.
 */
package app.video.ui;

import com.drabetro.client.video.MakeCoverActivity;
import com.drabetro.client.video.MakeCoverFragment;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.util.Objects;

public class CoverEngineCallback implements NvsStreamingContext.StreamingEngineCallback {
    public final MakeCoverFragment fragment;

    public CoverEngineCallback(MakeCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
        // The cast and requireNonNull throw if the fragment's playback listener is null or is not
        // a cover playback listener.
        Objects.requireNonNull((MakeCoverActivity.CoverPlaybackListener) fragment.playbackListener);
    }

    @Override
    public void onStreamingEngineStateChanged(int streamingEngineState) {
        // 3: the engine is playing back
        if (streamingEngineState == 3) {
            fragment.playButton.setBackgroundResource(R.mipmap.icon_edit_pause);
        } else {
            // Every state other than playback shows the play icon, so the button offers play
            // whenever the engine is not playing.
            fragment.playButton.setBackgroundResource(R.mipmap.icon_edit_play);
        }
        Objects.requireNonNull((MakeCoverActivity.CoverPlaybackListener) fragment.playbackListener);
    }
}
