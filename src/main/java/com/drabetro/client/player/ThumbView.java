/*
 * An ImageView that is itself the control component: setThumb loads a picture into it with Glide,
 * and its visibility follows the play state only, hidden on STATE_PLAYING and shown on STATE_IDLE.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Picture laid over the splash ad video until the video plays.
 */
public class ThumbView extends ImageView implements IControlComponent {
    public ControlWrapper controlWrapper;

    public ThumbView(@NonNull Context context) {
        super(context);
        // Center crop scales the image to cover the whole view and trims whatever overflows, so no
        // bars appear around it.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setThumb(String thumb) {
        Glide.with(getContext()).load(thumb).into(this);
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
        // States between IDLE and PLAYING, such as preparing or buffering, leave it as it is, so
        // the picture stays up until playback begins and, once hidden, does not return on a pause.
        if (playState == BaseVideoView.STATE_PLAYING) {
            setVisibility(GONE);
        } else if (playState == BaseVideoView.STATE_IDLE) {
            setVisibility(VISIBLE);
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
