/*
 * Turns the raw degrees of OrientationEventListener into quarter turns, and calls the listener
 * only when the quarter changes.
 */
package com.drabetro.client.video.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Reports the device's turn, snapped to 0, 90, 180 or 270 degrees, each time it changes.
 */
public class OrientationDetector extends OrientationEventListener {
    public OnOritationChangeListener listener;
    /**
     * Starts at 0, so a first reading near upright reports nothing.
     */
    public int orientation = 0;

    public OrientationDetector(Context context, int rate) {
        super(context, rate);
    }

    public void setOnOritationChangeListener(OnOritationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        // Rounds to the nearest quarter: 44 gives 0, 46 gives 90, and 350 gives 395 / 90 = 4,
        // which % 4 folds back to 0.
        int snapped = (degrees + 45) / 90 % 4 * 90;
        if (snapped != orientation) {
            orientation = snapped;
            if (listener != null) {
                listener.onChange(snapped);
            }
        }
    }

    public interface OnOritationChangeListener {
        void onChange(int oritation);
    }
}
