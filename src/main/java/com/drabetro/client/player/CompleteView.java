/*
 * Acts as a full-size overlay component of the controller: a centred TextView with the replay
 * string in white on the black_50 background. Its click handler is a CompleteReplayClickListener
 * built with this view, and controlWrapper, stored by attach, is public. Only the play state
 * drives it; the other callbacks are empty.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorsatec.www.R;

import app.player.CompleteReplayClickListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Covers the player when the video has played to the end; a tap plays it again from the start.
 */
public class CompleteView extends TextView implements IControlComponent {
    public ControlWrapper controlWrapper;

    public CompleteView(@NonNull Context context) {
        super(context);
        setText(R.string.dkplayer_replay);
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundColor(getResources().getColor(R.color.black_50));
        setGravity(Gravity.CENTER);
        // Starts hidden; only a play-state callback can show it.
        setVisibility(GONE);
        setOnClickListener(new CompleteReplayClickListener(this));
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
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            // bringToFront lifts it above the components added after it, so the replay cover sits
            // on top of the controls when it appears.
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
