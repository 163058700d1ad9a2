/*
 * Connects the control view's SeekBar to the player. While the user drags, isDragging is set and
 * the current-time text follows the thumb. On release the player seeks to the thumb, and progress
 * updates and fade-out start again.
 */
package app.player;

import android.widget.SeekBar;

import com.drabetro.client.player.VodControlView;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 处理进度条拖动事件
 */
public final class VodSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VodControlView controlView;

    public VodSeekBarListener(VodControlView owner) {
        this.controlView = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is skipped, so only drags change the time text here.
        if (fromUser) {
            controlView.tvCurrTime.setText(PlayerUtils.stringForTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates and fade-out stop so the controls stay put while the thumb moves.
        controlView.isDragging = true;
        controlView.controlWrapper.stopProgress();
        controlView.controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's max is the duration, so its progress is the position in milliseconds.
        controlView.controlWrapper.seekTo(seekBar.getProgress());
        // The flag is cleared only after the seek has been requested.
        controlView.isDragging = false;
        controlView.controlWrapper.startProgress();
        controlView.controlWrapper.startFadeOut();
    }
}
