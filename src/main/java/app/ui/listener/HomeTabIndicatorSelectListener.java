/*
 * Moves the home indicator's pager to the tapped tab without animation, then reports that index to
 * the outer page listener.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.HomeMagicIndicator;

public final class HomeTabIndicatorSelectListener implements View.OnClickListener {
    public final HomeMagicIndicator.TabCommonNavigatorAdapter adapter;

    public final int index;

    @Override
    public final void onClick(View it) {
        HomeMagicIndicator.TabCommonNavigatorAdapter adapter = this.adapter;
        int index = this.index;
        adapter.getOuter().viewPager.setCurrentItem(index, false);
        // Called unconditionally, so the outer listener must be non-null or this line throws.
        adapter.getOuter().listener.onPageSelect(index);
    }

    public HomeTabIndicatorSelectListener(HomeMagicIndicator.TabCommonNavigatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
