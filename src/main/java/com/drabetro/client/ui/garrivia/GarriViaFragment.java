/*
 * Shows a pager with three fixed tabs (subscribe, attention, recommendation), which loadData
 * builds and binds to one of two tab indicators depending on menuLevel. Tab changes go through
 * onPageSelect, which is called as the visible indicator's page-select listener and once directly
 * at the end of loadData. It animates the bar background from barColor and records a page view
 * only when the selected position changes. An OfficialHomeEvent from the event bus moves both
 * indicators to a given index. onPageShown repeats the page view for the remembered tab.
 * initPresenter registers with EventBus and onDestroy unregisters, so the two calls must stay
 * paired.
 */
package com.drabetro.client.ui.garrivia;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentGarriViaBinding;
import com.drabetro.client.event.OfficialHomeEvent;
import com.drabetro.client.ui.contribute.ReporterMainAdapter;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GarriViaFragment extends BaseFragment<FragmentGarriViaBinding> implements TabMagicIndicator.OnPageSelectListener {
    /**
     * Tab list shared by the adapter and both indicators. initPresenter may replace it with the
     * navigation item's groups, and loadData then appends the three fixed tabs to whatever list it
     * holds.
     */
    public List<MenuEntity> menus = new ArrayList<>();
    /**
     * Stays null until loadData runs. onMessageEvent uses that null to ignore events that arrive
     * before the tabs exist.
     */
    public ReporterMainAdapter adapter;

    /**
     * Read from the "menuLevel" argument, defaulting to 1. A value of 1 shows magicIndicator below
     * the status bar and sets topGap on the second and third tabs; any other value uses
     * magicIndicator2.
     */
    public int menuLevel;

    @Override
    public void onPageShown() {
        // Records the page view again for the current tab when the fragment is shown. It skips an
        // index of -1 (nothing selected yet), an out-of-range index, and tabs that hasChildMenu
        // reports as having children.
        if (menus != null && selectedIndex > -1 && menus.size() > selectedIndex && menus.get(selectedIndex) != null &&
                    !StatisticsHelper.hasChildMenu(menus.get(selectedIndex).type, menus.get(selectedIndex).appType)) {
                StatisticsHelper.getInstance(hostActivity).pvStatistics(0, menus.get(selectedIndex).id, null);
        }
    }

    /**
     * Colour the bars show now. Each animation starts from it, so it must be updated after
     * animating or the next change would start from a stale colour.
     */
    public int barColor;

    /**
     * Only the "app-subscribe" tab gets primaryBackground. For example, moving from tab 0 to tab 2
     * animates all three views from primaryBackground to sixLevelsBackground. position must be a
     * valid index into menus.
     */
    public final void updateTabColor(int position) {
        int toColor;
        if ("app-subscribe".equals(menus.get(position).appType)) {
            toColor = ContextCompat.getColor(hostActivity, R.color.primaryBackground);
        } else {
            toColor = ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground);
        }
        AnimationUtil.bgColorAnimation(binding.magicIndicator2, barColor, toColor);
        AnimationUtil.bgColorAnimation(binding.magicIndicator, barColor, toColor);
        AnimationUtil.bgColorAnimation(binding.llGarriVia, barColor, toColor);
        barColor = toColor;
    }


    @Override
    public void loadData() {
        // The header spacer height follows isShowMain. A null entity gives the status bar only, 0
        // hides the spacer, 1 adds the header view height, and any other value also adds the
        // two-row navigation height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        if (menuEntity == null) {
            layoutParams.height = StatusBarHelper.getStatusBarHeight(hostActivity);
        } else if (menuEntity.isShowMain == 0) {
            layoutParams.height = 0;
        } else if (menuEntity.isShowMain == 1) {
            layoutParams.height = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity);
        } else {
            layoutParams.height = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity) + UIUtil.getTwoRowNavigationHeight(hostActivity);
        }

        // The local variable shadows the field, so the parent is reached through this.menuEntity.
        // The tab ids are the parent id with suffixes, so a parent id "12" gives "12-1", "12-2"
        // and "12-3"; these are the ids pvStatistics records.
        MenuEntity menuEntity = new MenuEntity();
        menuEntity.id = this.menuEntity.id + "-1";
        menuEntity.name = getString(R.string.subscribe);
        menuEntity.type = "app";
        menuEntity.appType = "app-subscribe";
        menus.add(menuEntity);
        MenuEntity menuEntity2 = new MenuEntity();
        menuEntity2.id = this.menuEntity.id + "-2";
        menuEntity2.name = getString(R.string.attention);
        menuEntity2.type = "app";
        menuEntity2.appType = "app-attention";
        menuEntity2.topGap = menuLevel == 1;

        menus.add(menuEntity2);
        MenuEntity menuEntity3 = new MenuEntity();
        menuEntity3.id = this.menuEntity.id + "-3";
        menuEntity3.name = getString(R.string.recommendation);
        menuEntity3.type = "app";
        menuEntity3.appType = "app-discovery";
        menuEntity3.topGap = menuLevel == 1;
        menus.add(menuEntity3);
        if (menus == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        if (menuLevel == 1) {
            layoutParams1.topMargin = StatusBarHelper.getStatusBarHeight(hostActivity);
        } else {
            layoutParams1.topMargin = 0;
        }
        binding.magicIndicator.setLayoutParams(layoutParams1);

        // The adapter gets the same list as the indicator, so page positions and tab positions
        // line up.
        adapter = new ReporterMainAdapter(hostActivity, getChildFragmentManager(), menus);
        // Only the indicator made visible here gets this fragment as its listener and is bound to
        // the pager.
        if (menuLevel == 1) {
            binding.magicIndicator.setVisibility(View.VISIBLE);
            binding.magicIndicator2.setVisibility(View.GONE);
            binding.magicIndicator.setIndicatorColor(ContextCompat.getColor(hostActivity, R.color.themeColor));
            binding.magicIndicator.showIndicator(true);
            binding.magicIndicator.init(hostActivity, menus, binding.viewPager);
            binding.viewPager.setAdapter(adapter);
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
            binding.magicIndicator.setStyle(false);
            binding.magicIndicator.setListener(this);
        } else {
            binding.magicIndicator.setVisibility(View.GONE);
            binding.magicIndicator2.setVisibility(View.VISIBLE);
            binding.magicIndicator2.init(hostActivity, menus, binding.viewPager);
            binding.viewPager.setAdapter(adapter);
            ViewPagerHelper.bind(binding.magicIndicator2, binding.viewPager);
            binding.magicIndicator2.setListener(this);
        }
        // barColor is seeded with the subscribe tab's colour, so the first animation for tab 0
        // starts and ends on the same colour. The following onPageSelect(0) records the first page
        // view because selectedIndex starts at -1.
        barColor = ContextCompat.getColor(hostActivity, R.color.primaryBackground);
        updateTabColor(0);
        onPageSelect(0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The groups replace menus only when the list is non-empty; otherwise the initial
            // empty list is kept.
            BottomNavigationBarItem navigationBarItem = (BottomNavigationBarItem) getArguments().getSerializable("navigationBarItem");
            menuLevel = arguments.getInt("menuLevel", 1);
            if (navigationBarItem != null && navigationBarItem.groups != null && navigationBarItem.groups.size() != 0) {
                menus = navigationBarItem.groups;
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfficialHomeEvent event) {
        if (event == null || adapter == null) {
            return;
        }
        // Both indicators are moved because only one is visible, depending on menuLevel.
        // event.index must be a valid tab position.
        binding.magicIndicator.setCurrentItem(event.index);
        binding.magicIndicator2.setCurrentItem(event.index);
    }

    /**
     * -1 means no tab has been selected yet, so the first onPageSelect always records a view.
     */
    public int selectedIndex = -1;

    @Override
    public void onPageSelect(int position) {
        // The colour is updated even when the same tab is reselected. The page view is counted
        // once per change of position, so repeated callbacks for the same tab do not record again.
        updateTabColor(position);
        if (position != selectedIndex) {
            if (!StatisticsHelper.hasChildMenu(menus.get(position).type, menus.get(position).appType)) {
                StatisticsHelper.getInstance(hostActivity).pvStatistics(0, menus.get(position).id, null);
            }
            selectedIndex = position;
        }
    }
}
