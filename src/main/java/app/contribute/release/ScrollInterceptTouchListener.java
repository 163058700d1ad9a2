/*
 * Keeps the activity's webView from losing touch gestures to its parents. For every event except
 * ACTION_UP (action 1) it asks parents not to intercept, and on ACTION_UP it releases that
 * request. Returning false leaves the event to normal handling.
 */
package app.contribute.release;

import android.view.MotionEvent;
import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

// 滑动拦截触摸事件
public final class ScrollInterceptTouchListener implements View.OnTouchListener {
    public final ContributeReleaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.webView.requestDisallowInterceptTouchEvent(motionEvent.getAction() != 1);
        return false;
    }

    public ScrollInterceptTouchListener(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
