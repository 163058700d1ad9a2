/*
 * Keeps the handles as pixel positions and converts them to microseconds through toPosition and
 * toTime. Both conversions use totalWidth and maxDuration, so setCutLayoutWidth and setMaxDuration
 * must come before the in and out points and before any touch. Setting a point and dragging a
 * handle both end in update. update lays out selectedView, refreshes the two time labels and
 * reports to the listener, and fromUser tells a drag from a set.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabetro.client.databinding.CutMusicViewBinding;
import com.drabetro.client.video.utils.TimeFormatUtil;

/**
 * Cuts a piece of music: two handles over a bar of totalWidth pixels for 0..maxDuration µs, the
 * part between them (selectedView) being kept, never shorter than minDuration; and an indicator of
 * the playing point.
 */
public class CutMusicView extends RelativeLayout {
    public CutMusicViewBinding binding;
    public View selectedView;
    public int totalWidth;
    /**
     * Pixel offsets of the handles from the bar's left edge, between 0 and totalWidth.
     */
    public int leftPosition;
    public int rightPosition;
    public long minDuration;
    public long maxDuration;
    public boolean canTouchCenterMove;
    public OnSeekBarChangedListener listener;

    public CutMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CutMusicViewBinding.inflate(LayoutInflater.from(context), this, true);
        selectedView = binding.handleLayout;
        binding.leftHandle.setOnTouchListener(new HandleTouchListener(true));
        binding.rightHandle.setOnTouchListener(new HandleTouchListener(false));
    }

    public void setCutLayoutWidth(int width) {
        totalWidth = width;
    }

    public void setCanTouchCenterMove(boolean canMove) {
        canTouchCenterMove = canMove;
    }

    public void setMinDuration(long duration) {
        minDuration = duration;
    }

    public void setMaxDuration(long duration) {
        maxDuration = duration;
    }

    public void setInPoint(long inPoint) {
        // Also reports to the listener, with fromUser false.
        leftPosition = toPosition(inPoint);
        update(false);
    }

    public void setOutPoint(long outPoint) {
        rightPosition = toPosition(outPoint);
        update(false);
    }

    public void setIndicator(long point) {
        binding.indicatorView.setTranslationX(toPosition(point));
    }

    public void setOnSeekBarChangedListener(OnSeekBarChangedListener listener) {
        this.listener = listener;
    }

    public int toPosition(long time) {
        // Multiplies before dividing, in long: width 600, max 30,000,000 and time 10,000,000 give
        // 200. With no maxDuration yet everything maps to 0.
        return maxDuration <= 0 ? 0 : (int) (time * totalWidth / maxDuration);
    }

    public long toTime(int position) {
        // The inverse: position 200 gives 200 * 30,000,000 / 600 = 10,000,000; without a width it
        // is 0.
        return totalWidth <= 0 ? 0 : position * maxDuration / totalWidth;
    }

    /**
     * Lays the kept part between the handles and reports its in and out points.
     */
    public void update(boolean fromUser) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
        // Clamped so that crossed positions give an empty part, not a negative width.
        params.width = Math.max(0, rightPosition - leftPosition);
        // The right margin measures from the bar's end, so margins and width add up to totalWidth.
        params.setMargins(leftPosition, 0, totalWidth - rightPosition, 0);
        selectedView.setLayoutParams(params);
        long in = toTime(leftPosition);
        long out = toTime(rightPosition);
        binding.leftTime.setText(TimeFormatUtil.formatUsToString(in));
        binding.rightTime.setText(TimeFormatUtil.formatUsToString(out));
        if (listener != null) {
            listener.onSeekBarChanged(fromUser, in, out);
        }
    }

    public interface OnSeekBarChangedListener {
        void onSeekBarChanged(boolean isFromUser, long in, long out);
    }

    /**
     * Drags one handle, keeping at least minDuration between the two.
     */
    public class HandleTouchListener implements View.OnTouchListener {
        public final boolean left;

        public HandleTouchListener(boolean left) {
            this.left = left;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // The finger's screen x less this view's x is taken as the position on the bar.
                int x = (int) (event.getRawX() - CutMusicView.this.getX());
                // The minimum length in pixels: 5,000,000 µs on the bar above is 100 pixels.
                int gap = toPosition(minDuration);
                if (left) {
                    // Held between 0 and the right handle less the gap: right at 400 and gap 100
                    // turn x = 350 into 300.
                    leftPosition = Math.max(0, Math.min(x, rightPosition - gap));
                } else {
                    // Held between the left handle plus the gap and the bar's end.
                    rightPosition = Math.min(totalWidth, Math.max(x, leftPosition + gap));
                }
                update(true);
            }
            // Returns true for every event, the down too, so the handle goes on receiving the
            // moves of the gesture.
            return true;
        }
    }
}
