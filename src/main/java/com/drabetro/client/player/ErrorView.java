/*
 * An overlay component in the same form as the completion cover but on an opaque black background,
 * with the error text centred. A tap goes to an ErrorRetryClickListener built with this view, and
 * controlWrapper, stored by attach, is public. Nothing but the play state moves it.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorsatec.www.R;

import app.player.ErrorRetryClickListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Covers the player while playback has failed; a tap plays the video again from where it stopped.
 */
public class ErrorView extends TextView implements IControlComponent {
    public ControlWrapper controlWrapper;

    public ErrorView(@NonNull Context context) {
        super(context);
        setText(R.string.dkplayer_error_message);
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundColor(getResources().getColor(R.color.black));
        setGravity(Gravity.CENTER);
        // Hidden from the start, so nothing covers a player that has not failed.
        setVisibility(GONE);
        setOnClickListener(new ErrorRetryClickListener(this));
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
        if (playState == BaseVideoView.STATE_ERROR) {
            // Raised above its sibling components first, so controls added later cannot draw over
            // the error text.
            bringToFront();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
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
