/*
 * Switches the outer indicator's view pager to the tab index captured at construction when that
 * tab is clicked. The change is immediate, because passing false turns off the smooth scroll
 * animation.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.HomeTabMagicIndicatorWithBg;

public final class HomeTabBgPageListener implements View.OnClickListener {
    public final HomeTabMagicIndicatorWithBg.TabCommonNavigatorAdapter adapter;

    public final int index;

    @Override
    public final void onClick(View it) {
        HomeTabMagicIndicatorWithBg.TabCommonNavigatorAdapter adapter = this.adapter;
        int index = this.index;
        adapter.getOuter().viewPager.setCurrentItem(index, false);
    }

    public HomeTabBgPageListener(HomeTabMagicIndicatorWithBg.TabCommonNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
