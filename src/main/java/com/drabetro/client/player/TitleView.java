/*
 * Inflates player_title_view, keeps the title text and wires the back image to a
 * TitleBackClickListener. Visibility comes from two callbacks: onPlayerStateChanged on screen-mode
 * changes and onVisibilityChanged when the controls show or hide. Both read controlWrapper, so
 * attach must have run before either is called; the other callbacks are empty.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorsatec.www.R;

import app.player.TitleBackClickListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Top bar of the player in full screen: a back button and the video's title. It shows and hides
 * with the other controls, in full screen only, and passes the player's screen-mode changes on to
 * the listener set with setControlStateChange.
 */
public class TitleView extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public TextView tvTitle;
    /**
     * Optional; when null the screen-mode change is simply not passed on.
     */
    public BaseVideoView.OnStateChangeListener controlStateChange;

    public TitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_title_view, this, true);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(new TitleBackClickListener(this));
        setVisibility(GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setControlStateChange(BaseVideoView.OnStateChangeListener listener) {
        this.controlStateChange = listener;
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
        // Outside full screen the callback is ignored, so the bar stays GONE in the normal player
        // even when the controls show; the animation, if any, plays with the change.
        if (controlWrapper.isFullScreen()) {
            setVisibility(isVisible ? VISIBLE : GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Entering full screen with the controls hidden keeps the bar GONE until they next show;
        // leaving full screen always hides it.
        setVisibility(playerState == BaseVideoView.PLAYER_FULL_SCREEN && controlWrapper.isShowing()
                ? VISIBLE : GONE);
        // Forwarded after the bar is updated; only the listener's onPlayerStateChanged is called,
        // never its play-state method.
        if (controlStateChange != null) {
            controlStateChange.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
