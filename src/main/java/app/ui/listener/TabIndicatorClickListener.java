/*
 * Handles a tap on one tab of the tab indicator. A tap on a new tab scrolls the pager to it with
 * animation, while a repeat tap on the current tab is reported to the outer listener.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.TabMagicIndicator;

public final class TabIndicatorClickListener implements View.OnClickListener {
    public final TabMagicIndicator.TabCommonNavigatorAdapter adapter;

    public final int index;

    @Override
    public final void onClick(View it) {
        TabMagicIndicator.TabCommonNavigatorAdapter adapter = this.adapter;
        int index = this.index;
        // Clicking the current tab again notifies the listener instead of switching pages.
        if (adapter.getOuter().listener != null && adapter.getOuter().position == index) {
            adapter.getOuter().listener.onPageSelect(adapter.getOuter().position);
        } else {
            adapter.getOuter().viewPager.setCurrentItem(index, true);
        }
    }

    public TabIndicatorClickListener(TabMagicIndicator.TabCommonNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
