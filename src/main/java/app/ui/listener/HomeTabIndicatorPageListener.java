/*
 * Jumps the home indicator's view pager straight to the tapped tab's index without smooth
 * scrolling. Unlike HomeTabIndicatorSelectListener, it does not notify the page listener.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.HomeMagicIndicator;

public final class HomeTabIndicatorPageListener implements View.OnClickListener {
    public final HomeMagicIndicator.TabCommonNavigatorAdapter adapter;

    public final int index;

    @Override
    public final void onClick(View it) {
        HomeMagicIndicator.TabCommonNavigatorAdapter adapter = this.adapter;
        int index = this.index;
        adapter.getOuter().viewPager.setCurrentItem(index, false);
    }

    public HomeTabIndicatorPageListener(HomeMagicIndicator.TabCommonNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
