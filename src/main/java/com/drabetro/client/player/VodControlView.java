/*
 * A control component driven by a ControlWrapper. attach stores the wrapper, and
 * onVisibilityChanged shows or hides the bar. onPlayStateChanged swaps the play icon and starts
 * progress updates. setProgress copies the duration, position and buffered share into the seek bar
 * and the two time labels. Clicks and seek bar changes go to listener objects that are handed this
 * view and can reach its public fields. attach has to come before any play state or progress call,
 * since both of those read controlWrapper.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorsatec.www.R;

import app.player.VodFullScreenClickListener;
import app.player.VodPlayClickListener;
import app.player.VodSeekBarListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Bottom bar of the player: play/pause, elapsed time, seek bar, total time and full screen. It
 * shows and hides with the other controls once the video plays.
 */
public class VodControlView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach runs; onPlayStateChanged and setProgress both call it.
     */
    public ControlWrapper controlWrapper;
    public ImageView ivPlay;
    public TextView tvCurrTime, tvTotalTime;
    public SeekBar seekBar;
    /**
     * While this is true, setProgress leaves the bar and labels alone; nothing in this class sets
     * it.
     */
    public boolean isDragging;

    public VodControlView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_vod_control_view, this, true);
        ivPlay = findViewById(R.id.ivPlay);
        tvCurrTime = findViewById(R.id.tvCurrTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        seekBar = findViewById(R.id.seekBar);
        ivPlay.setOnClickListener(new VodPlayClickListener(this));
        findViewById(R.id.ivFullScreen).setOnClickListener(new VodFullScreenClickListener(this));
        seekBar.setOnSeekBarChangeListener(new VodSeekBarListener(this));
        // Starts hidden and stays hidden until onVisibilityChanged is called with true.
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
        setVisibility(isVisible ? VISIBLE : GONE);
        // A null animation shows or hides the bar at once.
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case BaseVideoView.STATE_PLAYING:
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
                // The pause icon means a tap will pause; starting progress here lets the wrapper
                // begin its progress updates.
                controlWrapper.startProgress();
                break;
            case BaseVideoView.STATE_PAUSED:
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
                break;
            case BaseVideoView.STATE_BUFFERING:
            // Buffering leaves both the icon and the visibility unchanged.
            case BaseVideoView.STATE_BUFFERED:
                break;
            default:
                // Every other state, such as idle, error or completion, hides the bar.
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // While the thumb is dragged the player's updates are skipped.
        if (isDragging) return;
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        // The buffered percentage is scaled to the seek bar range, e.g. 40 percent of a 200000
        // duration gives 80000.
        seekBar.setSecondaryProgress(controlWrapper.getBufferedPercentage() * duration / 100);
        tvCurrTime.setText(PlayerUtils.stringForTime(position));
        tvTotalTime.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
