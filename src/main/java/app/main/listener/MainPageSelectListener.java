/*
 * Keeps the main fragment in step with the top indicator when a page is chosen. It records the
 * index, logs a page view, and swaps the hidden and shown callbacks between the old and new child
 * fragments. It then sets whether the pager may swipe and restyles the status bar and indicator.
 */
package app.main.listener;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.FragmentMainBinding;
import com.drabetro.client.flutter.LocalFlutterFragment;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.view.HomeMagicIndicator;

public final class MainPageSelectListener implements HomeMagicIndicator.OnPageSelectListener {
    public final MainFragment fragment;

    @Override
    public final void onPageSelect(int position) {
        MainFragment mainFragment = this.fragment;
        mainFragment.pageIndex = position;
        // Page views are logged only for menu entries without child menus, keyed by that menu's
        // id.
        if (!StatisticsHelper.hasChildMenu(mainFragment.menus.get(position).type, mainFragment.menus.get(position).appType)) {
            StatisticsHelper.getInstance(mainFragment.hostActivity).pvStatistics(0, mainFragment.menus.get(position).id, null);
        }
        // selectedIndex still holds the old page here, so it must be read before it is
        // overwritten below.
        mainFragment.newsAdapter.getFragment(mainFragment.selectedIndex).onPageHidden();
        BaseFragment selectedFragment = mainFragment.newsAdapter.fragments.get(position);
        selectedFragment.onPageShown();
        // Flutter pages handle their own horizontal gestures
        if (selectedFragment instanceof LocalFlutterFragment) {
            mainFragment.viewPager.setCanScroll(false);
        } else {
            mainFragment.viewPager.setCanScroll(true);
        }
        // The status bar refresh runs after selectedIndex is updated, and the indicator style is
        // set to the inverse of the default status bar flag.
        mainFragment.selectedIndex = position;
        mainFragment.refreshStatusBar();
        ((FragmentMainBinding) mainFragment.binding).magicIndicator.setStyle(!mainFragment.useDefaultStatusBar);
    }

    public MainPageSelectListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
