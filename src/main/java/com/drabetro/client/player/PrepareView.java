/*
 * Inflates player_prepare_view into itself and keeps the thumbnail and play-button images as
 * public fields; setThumb fills the thumbnail through Glide at any time. Unlike the other covers
 * it is not hidden in the constructor, so it shows before the player reports any state.
 * onPlayStateChanged alone drives it.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lorsatec.www.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Cover of the player before playback: the video's thumbnail with a play button. It hides once
 * the video plays and comes back when the player is released.
 */
public class PrepareView extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public ImageView ivThumb, ivStartPlay;

    public PrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_prepare_view, this, true);
        ivThumb = findViewById(R.id.ivThumb);
        ivStartPlay = findViewById(R.id.ivStartPlay);
    }

    public void setThumb(String thumb) {
        // Glide loads asynchronously, so the image may arrive after this returns; a later call
        // replaces the earlier request on the same view.
        Glide.with(getContext()).load(thumb).into(ivThumb);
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
        switch (playState) {
            // IDLE restores both the cover and its play button, whichever had been hidden.
            case BaseVideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                ivStartPlay.setVisibility(VISIBLE);
                break;
            // The thumbnail stays up while the video loads and only the play button goes.
            case BaseVideoView.STATE_PREPARING:
            case BaseVideoView.STATE_PREPARED:
                ivStartPlay.setVisibility(GONE);
                break;
            // Every other state, such as playing, paused, buffering, error or completed, hides the
            // whole cover; only IDLE brings it back.
            default:
                setVisibility(GONE);
                break;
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
