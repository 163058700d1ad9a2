/*
 * Inflates VideoAdLayoutTitleViewBinding into itself, exposing the countdown row and its time text
 * as public fields, and sends taps on back and on the close text to listeners built with this
 * view. The countdown timer is a public field that nothing here creates. None of the control
 * callbacks act, so the bar ignores play state, screen mode and progress.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drabetro.client.databinding.VideoAdLayoutTitleViewBinding;

import app.player.VideoAdTitleClickListener;
import app.player.VideoAdTitleCloseListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Top bar of the ad player: a back button, and the seconds left with a close button. The ad is
 * closed by a tap or when the countdown ends, and the AdCloseInterface hears of it.
 */
public class VideoAdTitleView extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public VideoAdLayoutTitleViewBinding binding;
    public LinearLayout durationLayout;
    public TextView tvDuration;
    public CountDownTimer countDownTimer;
    /**
     * Optional receiver of onClose; with none set, closeAd only stops the countdown.
     */
    public AdCloseInterface adCloseInterface;

    public interface AdCloseInterface {
        void onClose();
    }

    public VideoAdTitleView(@NonNull Context context) {
        super(context);
        binding = VideoAdLayoutTitleViewBinding.inflate(LayoutInflater.from(context), this, true);
        durationLayout = binding.llAdCountDown;
        tvDuration = binding.tvTime;
        binding.back.setOnClickListener(new VideoAdTitleClickListener(this));
        binding.tvAdClose.setOnClickListener(new VideoAdTitleCloseListener(this));
    }

    public void setAdCloseInterface(AdCloseInterface adCloseInterface) {
        this.adCloseInterface = adCloseInterface;
    }

    // The countdown stops here, so an ad closed by hand is not closed again when it would end.
    public void closeAd() {
        // The null check covers an ad that was never given a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adCloseInterface != null) {
            // The listener hears of every call, so calling closeAd twice reports the close twice.
            adCloseInterface.onClose();
        }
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
