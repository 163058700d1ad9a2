/*
 * Lets a scrollable description inside a paged short-video list scroll on its own. On each touch
 * it asks the parent chain not to intercept while the text still has room to move. Returning false
 * leaves normal handling to the text view.
 */
package app.ui.shortvideo.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.drabetro.client.ui.shotvideo.adapter.TikTokShortVideoAdapter;

/**
 * Touch listener for a page's description. It always returns false, so the text still gets every
 * event for its own scrolling; while the text can scroll, the pager may not take the drag over.
 */
public final class DescTouchListener implements View.OnTouchListener {
    public final TikTokShortVideoAdapter adapter;
    public final TikTokShortVideoAdapter.TikTokHolder holder;

    public DescTouchListener(TikTokShortVideoAdapter adapter, TikTokShortVideoAdapter.TikTokHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Both directions are checked, so text scrolled to one end still blocks the parent while
        // it can move the other way. Text that fits entirely leaves the parent free.
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            // ViewGroup passes this request on up through its own parents, so it reaches the pager
            // even when the pager is not the direct parent.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // On finger lift the pager may intercept again, so the next swipe changes page.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
