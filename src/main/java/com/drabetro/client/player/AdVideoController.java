/*
 * Keeps GestureVideoController's gesture handling while turning off its mobile-data warning, so an
 * ad starts on any connection.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * Controller of the ad players. It has no layout of its own, and a single tap counts as a click on
 * the controller, so the ad's click listener hears it.
 */
public class AdVideoController extends GestureVideoController {

    public AdVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // performClick runs the OnClickListener set on this controller and returns true only if
        // one is set, so without a listener the tap is reported as unhandled.
        return performClick();
    }
}
