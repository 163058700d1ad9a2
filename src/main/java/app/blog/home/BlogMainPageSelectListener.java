/*
 * Reacts to tab changes in the blog main fragment. It tells the previous page it is hidden and the
 * new one it is shown, and records the new index. It then switches the indicator style, the status
 * event and the status bar choice between tab 1 and the other tabs.
 */
package app.blog.home;

import com.drabetro.client.databinding.FragmentBlogMainBinding;
import com.drabetro.client.event.RefreshRecommendVideoEvent;
import com.drabetro.client.ui.blog.main.BlogMainFragment;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.common.NightModeUtil;

import app.event.StateEvent;

public final class BlogMainPageSelectListener implements TabMagicIndicator.OnPageSelectListener {

    public final BlogMainFragment fragment;

    public BlogMainPageSelectListener(BlogMainFragment blogMainFragment) {
        this.fragment = blogMainFragment;
    }

    @Override
    public final void onPageSelect(int i) {
        BlogMainFragment fragment = this.fragment;
        // initialIndex holds the tab that is currently selected and is updated below; matching it
        // means the user picked the same tab again.
        int i2 = fragment.initialIndex;
        if (i == i2) {
            // Reselecting the recommend tab refreshes it
            if (i == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshRecommendVideoEvent(true));
            }
            return;
        }
        (fragment.previousFragment = fragment.pagerAdapter.getFragment(i2)).onPageHidden();
        (fragment.currentFragment = fragment.pagerAdapter.fragments.get(i)).onPageShown();
        fragment.initialIndex = i;
        // The view model's loaded flag is true only while tab 1 is current.
        fragment.mainViewModel.loaded = i == 1;
        if (1 == i) {
            ((FragmentBlogMainBinding) fragment.binding).magicIndicator.setStyle(true);
            org.greenrobot.eventbus.EventBus.getDefault().post(new StateEvent(true));
            fragment.useDefaultStatusBar = false;
        } else if (NightModeUtil.isDark(fragment.hostActivity)) {
            return;
        } else {
            ((FragmentBlogMainBinding) fragment.binding).magicIndicator.setStyle(false);
            org.greenrobot.eventbus.EventBus.getDefault().post(new StateEvent(false));
            fragment.useDefaultStatusBar = true;
        }
        // Reached for tab 1, or for the other tabs when dark mode is off.
        fragment.showIndicatorAnimation();
    }

}
