/*
 * Leaves onProgressChanged abstract and empties the touch start and stop callbacks, so a subclass
 * writes only the change handler.
 */
package com.drabetro.client.video.utils;

import android.widget.SeekBar;

/**
 * A seek bar listener that only has to say what a change does.
 */
public abstract class OnSeekBarChangeListenerAbs implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
