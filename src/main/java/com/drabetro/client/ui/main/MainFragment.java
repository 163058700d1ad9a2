/*
 * Shows a paged home screen whose pages come from a list of menu entries, with a tab indicator
 * above a view pager that is rebuilt whenever the menu list changes. initPresenter registers on
 * EventBus, filters the menu list from the fragment arguments and picks the start page from a
 * saved menu id. loadData and initView then bind the pager and size the header background.
 * pageIndex is the shared cursor: lifecycle callbacks forward to the child fragment at that
 * position, and the swipe and menu events move it. Event handlers run on the main thread and are
 * unregistered in onDestroy.
 */
package com.drabetro.client.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentMainBinding;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.CustomViewPager;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.common.StatusBarHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.lorsatec.www.R;

import app.config.AppConfigManager;
import app.config.BottomNavigationRules;
import app.event.IndexFlagEvent;
import app.event.LoginEvent;
import app.event.MenuEvent;
import app.event.SwipeEvent;
import app.event.ValueEvent;
import app.main.listener.MainPageSelectListener;
import app.main.listener.MenuClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    /**
     * Menu entries shown as pages; the same list object is handed to the adapter, so adding to it
     * here also changes the adapter's page count.
     */
    public List<MenuEntity> menus;
    public MainNewsAdapter newsAdapter;
    /**
     * Position of the page treated as current; read by the lifecycle forwarding, swipe handling
     * and initViewPager.
     */
    public int pageIndex;
    /**
     * Only read in onPageShown, to choose which menu's page view is reported.
     */
    public int selectedIndex = 0;
    public BottomNavigationBarItem navigationBarItem;
    public CustomViewPager viewPager;

    @Override
    public void refreshContent() {
        if (newsAdapter != null) {
            // getFragment indexes the list without a bounds check, so pageIndex must be below the
            // page count. onPageHidden and onPageShown below only check that the adapter is not
            // null.
            if (newsAdapter.getCount() > pageIndex) {
                BaseFragment fragment = newsAdapter.getFragment(pageIndex);
                if (fragment != null) {
                    fragment.refreshContent();
                }
            }
        }


    }

    @Override
    public void onPageHidden() {
        if (newsAdapter == null) {
            return;
        }
        BaseFragment fragment = newsAdapter.getFragment(pageIndex);
        if (fragment != null) {
            fragment.onPageHidden();
        }

    }

    @Override
    public void onPageShown() {
        if (newsAdapter == null) {
            return;
        }
        BaseFragment fragment = newsAdapter.getFragment(pageIndex);
        if (fragment != null) {
            fragment.onPageShown();
        }
        // Reports a page view for the menu at selectedIndex, skipping menus that hasChildMenu says
        // have children; the size check keeps get in range.
        if (menus != null)
            if (menus.size() > selectedIndex && menus.get(selectedIndex) != null && !StatisticsHelper.hasChildMenu(menus.get(selectedIndex).type, menus.get(selectedIndex).appType))
                StatisticsHelper.getInstance(hostActivity).pvStatistics(0, menus.get(selectedIndex).id, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMenu(MenuEvent menuEvent) {
        if (menuEvent == null) return;
        // A null menu list in the event is accepted; the new adapter then reports zero pages.
        menus = menuEvent.menus;
        initViewPager();
    }

    @Override
    public void loadData() {
        // Nothing is bound, not even the edit button, until menus has been set by initPresenter or
        // changeMenu.
        if (menus == null) return;
        binding.ivMenuEdit.setImageTintList(getResources().getColorStateList(R.color.white, null));
        binding.ivMenuEdit.setOnClickListener(new MenuClickListener(this));
        initViewPager();
    }

    public final void initViewPager() {
        // Each call discards the old pager and builds a new adapter, which creates a fresh child
        // fragment for every menu, so pages from the previous pager are not reused.
        binding.newsContainer.removeAllViews();
        newsAdapter = new MainNewsAdapter(hostActivity, getChildFragmentManager(), menus);
        viewPager = new CustomViewPager(hostActivity);
        viewPager.setAdapter(newsAdapter);

        ((LinearLayout.LayoutParams) binding.magicIndicator.getLayoutParams()).height = UIUtil.getTwoRowNavigationHeight(hostActivity);
        binding.magicIndicator.setSelectColor(ContextCompat.getColor(hostActivity, R.color.primaryText))
                .setNormalColor(ContextCompat.getColor(hostActivity, R.color.tertiaryText))
                .init(hostActivity, menus, viewPager);


        // A pager built in code has no id; generateViewId gives it one that does not clash with
        // resource-generated ids.
        viewPager.setId(View.generateViewId());
        // The indicator is pointed at pageIndex before the pager is added, so the saved start page
        // is selected on first display.
        binding.magicIndicator.setCurrentItem(pageIndex);
        binding.magicIndicator.setListener(new MainPageSelectListener(this));
        binding.magicIndicator.setStyle(!useDefaultStatusBar);
        binding.newsContainer.addView(viewPager);
    }

    /**
     * Status-bar text follows the page: dark on the default light top, light on a dark one. Night
     * mode leaves the bar alone.
     */
    public final void refreshStatusBar() {
        if (!NightModeUtil.isDark(hostActivity)) {
            ImmersionBar.with(hostActivity).statusBarDarkFont(useDefaultStatusBar, 0.2f).init();
        }
    }

    public final void refresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter; EventBus throws if the same subscriber
        // registers twice, so initPresenter must not run again before this.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexFlagEvent event) {
        if (event == null) return;
        // Events for other page positions are ignored.
        if (event.index == pageIndex) refresh();
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        if (this.getArguments() != null) {
            navigationBarItem = (BottomNavigationBarItem) this.getArguments().getSerializable("navigationBarItem");
        }
        // Without groups, menus stays null, which makes loadData skip binding.
        if (navigationBarItem == null || navigationBarItem.groups == null || navigationBarItem.groups.size() == 0)
            return;
        AppConfigManager.getInstance();
        List<MenuEntity> groups = navigationBarItem.groups;
        List<MenuEntity> mainMenus = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            MenuEntity entity = groups.get(i);
            // Keeps only entries that are navigation categories or content-bound apps, in their
            // original order.
            if (BottomNavigationRules.isNavCategory(entity.type) || BottomNavigationRules.isContentBinding(entity.appType)) {
                mainMenus.add(entity);
            }
        }
        menus = mainMenus;
        if (menus == null || menus.size() == 0) return;

        // The first menu is always kept.
        for (int i = menus.size() - 1; i > 0; i--) {
            // Walking from the end means remove(i) only shifts entries already visited.
            if (menus.get(i).notShowHome) {
                menus.remove(i);
            }
        }
        String menuId = SharedPreferencesHelper.getInstance(hostActivity).getKeyStringValue("app_home_page_menu_id", null);
        // With no saved id the first page is used; with an id that matches no menu, pageIndex
        // keeps its current value, which is 0 for a new fragment.
        if (TextUtils.isEmpty(menuId) && menus.size() > 0) {
            pageIndex = 0;
            return;
        }
        // Example: menus with ids a, b, c and saved id c give pageIndex 2.
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).id.equals(menuId)) {
                pageIndex = i;
                break;
            }
        }
    }

    @Override
    public void initView() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.mainHeaderBgView.getLayoutParams();
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
        int titleHeight = UIUtil.getHeaderViewHeight(hostActivity);
        // The header background spans the status bar, the title bar and the two-row indicator; for
        // example 24 + 48 + 80 px gives 152 px.
        params.height = statusBarHeight + titleHeight + UIUtil.getTwoRowNavigationHeight(hostActivity);
        ViewUtils.loadTopBg(hostActivity, binding.mainHeaderBgView, NightModeUtil.isDark(hostActivity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        if (loginEvent == null || binding == null || binding.headerView == null) return;
        // After a login change the header icon is redrawn for the current status bar style.
        binding.headerView.setCustomIcon(useDefaultStatusBar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuEntity menuEntity) {
        if (menuEntity == null || menus == null || menus.size() == 0)
            return;
        // An entry not yet shown is appended, made current and the pager rebuilt; an entry already
        // present only moves the indicator. Both contains and the loop below use
        // MenuEntity.equals.
        if (!menus.contains(menuEntity)) {
            menus.add(menuEntity);
            pageIndex = menus.size() - 1;
            initViewPager();
        }
        int index = -1;
        for (int i = 0; i < menus.size(); i++) {
            if (menuEntity.equals(menus.get(i))) {
                index = i;
                break;
            }
        }
        if (index == -1) return;
        binding.magicIndicator.setCurrentItem(index);

    }

    // Selects the menu whose id matches the event value, else the first one.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueEvent event) {
        if (menus == null || menus.size() == 0)
            return;
        int index = 0;
        for (int i = 0; i < menus.size(); i++) {
            // Ids are compared as text, so a value of 12 matches id "12"; with no match, index
            // stays 0.
            if (String.valueOf(event.value).equals(menus.get(i).id)) {
                index = i;
                break;
            }
        }
        binding.magicIndicator.setCurrentItem(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwipeEvent swipeEvent) {
        if (swipeEvent == null) return;
        // Swipes are ignored while the pager is not on screen. A left swipe moves one page forward
        // and a right swipe one page back, clamped at the ends: with 3 pages and pageIndex 2, a
        // left swipe does nothing. newsAdapter is set together with viewPager in initViewPager, so
        // it is non-null here.
        if (viewPager != null && viewPager.isShown()) {
            if (swipeEvent.directionLeft) {
                if (pageIndex < newsAdapter.getCount() - 1) {
                    viewPager.setCurrentItem(pageIndex + 1, true);
                }
            } else {
                if (pageIndex > 0) {
                    viewPager.setCurrentItem(pageIndex - 1, true);
                }
            }
        }
    }
}
