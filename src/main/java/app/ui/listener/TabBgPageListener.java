/*
 * Switches the background tab indicator's pager to the clicked tab's index at once, with smooth
 * scrolling turned off. It reaches the pager through the adapter's outer view.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.TabMagicIndicatorWithBg;

public final class TabBgPageListener implements View.OnClickListener {
    public final TabMagicIndicatorWithBg.TabCommonNavigatorAdapter adapter;

    public final int index;

    @Override
    public final void onClick(View it) {
        TabMagicIndicatorWithBg.TabCommonNavigatorAdapter adapter = this.adapter;
        int index = this.index;
        adapter.getOuter().viewPager.setCurrentItem(index, false);
    }

    public TabBgPageListener(TabMagicIndicatorWithBg.TabCommonNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
