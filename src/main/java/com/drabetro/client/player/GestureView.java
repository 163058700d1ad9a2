/*
 * Receives the IGestureComponent callbacks of a gesture controller: onStartSlide and onStopSlide
 * bracket a slide and set the visibility, while the change callbacks only rewrite the text, each
 * replacing the last. attach must have stored the ControlWrapper before any slide, since
 * onStartSlide uses it. The plain control callbacks are empty, so play state, screen mode and
 * control show or hide never move the box.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorsatec.www.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Box in the middle of the player telling what a slide changes: the position to seek to, the
 * brightness or the volume. It shows only while the finger slides.
 */
public class GestureView extends TextView implements IGestureComponent {
    public ControlWrapper controlWrapper;

    public GestureView(@NonNull Context context) {
        super(context);
        // WRAP_CONTENT with CENTER gravity sizes the box to its text and centres it when the
        // parent is a FrameLayout.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // One dimension resource gives the same padding on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        setPadding(padding, padding, padding, padding);
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundColor(getResources().getColor(R.color.black_50));
        setVisibility(GONE);
    }

    @Override
    public void onStartSlide() {
        // Hides the regular controls first so they do not show behind the box during the slide.
        controlWrapper.hide();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Shows the target position against the full length, both formatted by
        // PlayerUtils.stringForTime; currentPosition is not shown.
        setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        // percent fills the placeholder of the brightness string; the volume text below is built
        // the same way.
        setText(getResources().getString(R.string.dkplayer_brightness, percent));
    }

    @Override
    public void onVolumeChange(int percent) {
        setText(getResources().getString(R.string.dkplayer_volume, percent));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
