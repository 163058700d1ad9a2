/*
 * Provides a short-video control overlay with a thumbnail, a play button, a seek bar, and current
 * and total time labels. The overlay reacts to play states by showing or hiding these views and by
 * changing the seek bar's top padding and tint. The ControlWrapper given to attach supplies
 * position, duration and buffering data, so attach must come before any play-state or progress
 * callback. onTouchEvent turns a touch that moved less than the touch slop into performClick,
 * which runs the toggle-play listener. Seek bar changes go to a separate listener, and while
 * userSeeking is true setProgress leaves the views untouched.
 */
package com.drabetro.client.tiktok.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.ui.shotvideo.adapter.TikTokShortVideoAdapter;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.Common;
import com.lorsatec.www.R;

import app.tiktok.listener.ProgressSeekListener;
import app.tiktok.listener.TogglePlayListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;
    public PlayerStateListener playerStateListener;
    public SeekBar seekBar;
    public ImageView playButton, thumbView;
    public TextView currentTimeView, totalTimeView;
    public LinearLayout progressLayout;
    /**
     * While this is true, setProgress returns at once, so a drag in progress is not overwritten by
     * playback updates.
     */
    public boolean userSeeking;
    /**
     * These are top paddings in pixels read from dimension resources; the paused and playing
     * values are applied in onPlayStateChanged.
     */
    public int progressPaddingSmall, progressPaddingPaused, progressPaddingPlaying;

    public interface PlayerStateListener {

    }

    /**
     * downX and downY hold the ACTION_DOWN position, and touchSlop is the system distance a touch
     * may move and still count as a tap.
     */
    public int downX, downY, touchSlop;

    /**
     * This constructor only calls super and does not inflate the layout or set listeners, so the
     * view fields stay null when it is used.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progressPaddingSmall = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_35);
        progressPaddingPaused = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_38);
        progressPaddingPlaying = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_39);

        // The layout is attached to this FrameLayout, and the child views are looked up right
        // after, so the lookups depend on these ids being in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = this.findViewById(R.id.iv_thumb);
        playButton = this.findViewById(R.id.play_btn);
        progressLayout = this.findViewById(R.id.llProgress);
        seekBar = this.findViewById(R.id.seekBar);
        currentTimeView = this.findViewById(R.id.tvCurrentTime);
        totalTimeView = this.findViewById(R.id.tvTotalTime);

        //点击事件
        this.setOnClickListener(new TogglePlayListener(this));

        // Scaled touch slop is the device-adjusted movement limit used in onTouchEvent to tell a
        // tap from a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The wrapper stored here is what onPlayStateChanged and setProgress read duration,
        // position and buffering from.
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
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
                L.e("STATE_IDLE " + this.hashCode());
                thumbView.setVisibility(VISIBLE);
                break;
            case BaseVideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + this.hashCode());
                // This starts the wrapper's progress updates, which feed setProgress while
                // playing.
                controlWrapper.startProgress();
                // Playing hides the thumbnail, play button and time row, uses the playing padding,
                // and applies the grey tint.
                seekBar.setPadding(0, progressPaddingPlaying, 0, 0);
                progressLayout.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                tintProgress(false);
                break;
            case BaseVideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + this.hashCode());
                // Paused shows the play button, switches to the paused padding, and tints the bar
                // white.
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                seekBar.setPadding(0, progressPaddingPaused, 0, 0);
                tintProgress(true);
                break;
            case BaseVideoView.STATE_ERROR:
                L.e("STATE_ERROR " + this.hashCode());
                CustomToastUtils.show(getContext(), R.string.dkplayer_error_message);
                break;
            case BaseVideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + this.hashCode());
                // A duration of 0 or less, such as unknown length, hides the seek bar with
                // INVISIBLE so its space in the layout is kept.
                long duration = controlWrapper.getDuration();
                totalTimeView.setText(Common.timeToStr(duration));

                if (duration > 0) {
                    seekBar.setVisibility(VISIBLE);
                } else {
                    seekBar.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    public final void tintProgress(boolean highlight) {
        // SRC_ATOP tints only the drawable's painted pixels: white when highlighted (paused),
        // light grey otherwise.
        seekBar.getProgressDrawable().setColorFilter(highlight ? Color.WHITE : Color.parseColor("#CFCFD1"), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true on ACTION_DOWN keeps this view receiving the gesture; other actions
        // return false after handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                 downX = (int) event.getX();
                 downY = (int) event.getY();
                 return true;
            case MotionEvent.ACTION_UP:
                int curX = (int) event.getX();
                int curY = (int) event.getY();
                // Both axes must move strictly less than the slop. For example, with a slop of 24
                // px a 10 px shift counts as a click, while a 30 px shift on either axis does not.
                if (Math.abs(curX - downX) < touchSlop && Math.abs(curY - downY) < touchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    public void setPlayerStateChanged(PlayerStateListener listener){
        this.playerStateListener = listener;
    }

    @Override
    public void setProgress(int duration, int position) {
        if (userSeeking) return;
        // The current time comes from the wrapper's live position, not from the position argument.
        currentTimeView.setText(Common.timeToStr(controlWrapper.getCurrentPosition()));
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The 1.0 factor forces floating-point division. For example, position 15000 of
                // duration 60000 with a max of 1000 gives 250; integer division would give 0.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // At 95 percent or more the secondary progress is filled to the seek bar's max. Below
            // that the raw percent is used, which lines up with the primary progress only when max
            // is 100.
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(100);
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent);
            }
        }
    }

}
