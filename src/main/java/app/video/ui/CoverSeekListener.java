/*
 * Scrubs the cover preview as the user drags the seek bar, using the progress value directly as
 * the timeline position.
 */
package app.video.ui;

import android.widget.SeekBar;

import com.drabetro.client.video.MakeCoverFragment;

public class CoverSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MakeCoverFragment fragment;

    public CoverSeekListener(MakeCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; programmatic setProgress calls are skipped, so position updates
        // are not seeked back into the engine.
        if (fromUser) {
            fragment.streamingContext.seekTimeline(fragment.timeline, progress, 1, 0);
            fragment.updateCurrentTime(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MakeCoverFragment.SeekCallback callback = fragment.seekCallback;
        if (callback != null) {
            // The cast throws if the fragment's seek callback is not a CoverFragmentCallback.
            CoverFragmentCallback coverCallback = (CoverFragmentCallback) callback;
        }
    }
}
