/*
 * Handles the filter view's seek bar. The start and end of a user drag are forwarded to the filter
 * view's seekListener when one is set.
 */
package app.video.widget.listeners;

import android.widget.SeekBar;

import com.drabetro.client.video.view.FilterView;

import app.video.ui.CaptureFilterListener;

import java.util.Objects;

public class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterView filterView;

    public FilterSeekBarListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The cast requires itemListener to be a CaptureFilterListener; any other type throws
        // ClassCastException.
        if (fromUser && this.filterView.itemListener != null) {
            CaptureFilterListener listener = (CaptureFilterListener) this.filterView.itemListener;
            Objects.requireNonNull(listener);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Checked separately from the stop callback, so a listener set mid-drag receives only
        // onStopTracking.
        if (this.filterView.seekListener != null) {
            this.filterView.seekListener.onStartTracking();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.filterView.seekListener != null) {
            this.filterView.seekListener.onStopTracking();
        }
    }
}
