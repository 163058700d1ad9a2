/*
 * Draws a page indicator row for a banner: the selected page is a RoundProgressBar and every other
 * page is a small round dot. init builds one child per page, with the bar at index 0, and starts a
 * Timer. Every 100 ms the timer posts a PointerProgressTask to the UI thread, and that task
 * reaches this view through getOuter. updatePointerView moves the single bar to the newly selected
 * slot and restarts the timer. The timer is cancelled on detach and restarted on attach once a bar
 * exists.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

import app.ui.listener.PointerProgressTask;

import java.util.Timer;
import java.util.TimerTask;

public class BannerPointerView extends LinearLayout {

    /**
     * Timer period in milliseconds, used both as the first-run delay base and as the repeat
     * period.
     */
    private static final int INTERVAL_TIME = 100;
    private Context context;
    private Timer timer;
    private TimerTask task;
    /**
     * Pixel sizes are read once in the constructor from dimension resources, and the child layout
     * params use them.
     */
    private int DP_3;
    private int DP_4;
    private int DP_6;
    private int DP_11;

    /**
     * Public state shared with the timer ticks: max is autoPlayTime * 100, so an autoPlayTime of 3
     * gives 300.
     */
    public RoundProgressBar roundProgressBar;
    public int progress;
    public int max;

    public BannerPointerView(Context context) {
        this(context, null);
    }

    public BannerPointerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        DP_3 = getResources().getDimensionPixelSize(R.dimen.qb_px_3);
        DP_4 = getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        DP_6 = getResources().getDimensionPixelSize(R.dimen.qb_px_6);
        DP_11 = getResources().getDimensionPixelSize(R.dimen.qb_px_11);
    }

    /**
     * max must be set before initRoundProgressBar, because that method copies max into the new
     * bar. A size of 1 gives only the bar, and a size of 0 gives no children, although the timer
     * still starts.
     */
    public void init(int size, int autoPlayTime) {
        removeAllViews();
        max = autoPlayTime * 100;
        progress = 0;
        initRoundProgressBar();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                addView(roundProgressBar);
            } else {
                addView(createUnSelectPointerView());
            }
        }
        startTimer();
    }

    private void initRoundProgressBar() {
        progress = 0;
        roundProgressBar = new RoundProgressBar(context);
        roundProgressBar.setRoundWidth(6);
        roundProgressBar.setCircleColor(ContextCompat.getColor(context, R.color.white_50));
        roundProgressBar.setCircleProgressColor(ContextCompat.getColor(context, R.color.white));
        roundProgressBar.setMax(max);
        roundProgressBar.setProgress(progress);
        LayoutParams layoutParams = new LayoutParams(DP_11, DP_11);
        layoutParams.setMarginStart(DP_3);
        layoutParams.setMarginEnd(DP_3);
        roundProgressBar.setLayoutParams(layoutParams);
    }

    private View createUnSelectPointerView() {
        View view = new View(context);
        ViewUtils.setBackground(context, view, 0, R.color.white_50, R.color.white_50, 2, 0);
        LayoutParams layoutParams = new LayoutParams(DP_6, DP_6);
        layoutParams.setMarginStart(DP_3);
        layoutParams.setMarginEnd(DP_3);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * The old slot is replaced first because that removes the one roundProgressBar instance from
     * its parent. Adding a view that still has a parent throws IllegalStateException, so the
     * reverse order would fail.
     */
    public void updatePointerView(int oldPosition, int currentPosition) {
        if (oldPosition == currentPosition) return;
        setUnSelectorView(oldPosition);
        setSelectorView(currentPosition);
    }

    private void setSelectorView(int index) {
        try {
            // The bar is set to max here, but startTimer then resets the progress field to 0 for
            // the next round of ticks.
            progress = max;
            roundProgressBar.setProgress(progress);
            removeViewAt(index);
            addView(roundProgressBar, index);
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUnSelectorView(int index) {
        try {
            removeViewAt(index);
            addView(createUnSelectPointerView(), index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startTimer() {
        // Cancelling first keeps at most one timer and one task alive for this view at a time.
        cancelTimer();
        task = new PointerTimerTask();
        progress = 0;
        timer = new Timer();
        // A zero delay makes the first tick run at once, then one every INTERVAL_TIME ms.
        timer.schedule(task, 0, INTERVAL_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before the first init there is no bar, so an early attach starts no timer.
        if (roundProgressBar != null) startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    /**
     * run executes on the Timer's own thread, so it posts to the view's UI thread instead of
     * touching views directly.
     */
    public class PointerTimerTask extends TimerTask {
        @Override
        public void run() {
            post(new PointerProgressTask(this));
        }

        public BannerPointerView getOuter() {
            return BannerPointerView.this;
        }
    }

    private void cancelTimer() {
        if (task != null) task.cancel();
        if (timer != null) timer.cancel();
        timer = null;
    }
}
