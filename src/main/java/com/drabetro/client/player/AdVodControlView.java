/*
 * Plugs into the player's controller as a control component: attach hands it the ControlWrapper
 * and the controller calls its callbacks on state changes. Only onPlayStateChanged acts, so the
 * line ignores control show and hide, screen mode, progress and locking. tvAdvertiser is public;
 * nothing in this class sets its text.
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

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Bottom line of the ad player naming the advertiser, shown from the start of the ad until the
 * player is released.
 */
public class AdVodControlView extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public TextView tvAdvertiser;

    public AdVodControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_ad_vod_control_view, this, true);
        tvAdvertiser = findViewById(R.id.tvAdvertiser);
        // Hidden until the first STATE_PLAYING, so the line does not show over an ad that is still
        // loading.
        setVisibility(GONE);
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
        // Only PLAYING and IDLE change visibility; pausing, buffering or completing leaves it as
        // it is, so the line stays up once the ad has begun.
        if (playState == BaseVideoView.STATE_PLAYING) {
            setVisibility(VISIBLE);
        } else if (playState == BaseVideoView.STATE_IDLE) {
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
