/*
 * Hosts the blog-select tabs. loadData builds the pager adapter from the menu's submenus, connects
 * it to the tab indicator and listens for page selection. currentFragment tracks the selected
 * tab's fragment and receives the forwarded refreshContent and onPageShown calls; it stays null
 * until onPageSelect first runs. initView sets the header background height from the menu's
 * isShowMain value.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.LinearLayout;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentBlogSelectMainBinding;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;

import java.util.List;

public class BlogSelectMainFragment extends BaseFragment<FragmentBlogSelectMainBinding> implements TabMagicIndicator.OnPageSelectListener {

    public BlogSelectMainAdapter pagerAdapter;
    public BaseFragment currentFragment;
    public int headerHeight;

    @Override
    public void refreshContent() {
        // Nothing is forwarded before the first page selection, because currentFragment is still
        // null then.
        if (currentFragment != null) {
            currentFragment.refreshContent();
        }
    }

    @Override
    public void onPageShown() {
        if (currentFragment != null) {
            currentFragment.onPageShown();
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void loadData() {
        List<MenuEntity> subMenus = menuEntity.subMenus;
        pagerAdapter = new BlogSelectMainAdapter(getChildFragmentManager(), subMenus);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.magicIndicator.init(hostActivity, subMenus, binding.viewPager);
        binding.magicIndicator.setListener(this);
        // With two or more tabs the second tab, index 1, is selected first.
        if (subMenus.size() > 1) binding.magicIndicator.setCurrentItem(1);
        loadMenuData(false, null);
    }

    @Override
    public void onPageSelect(int position) {
        // The adapter's fragment list shares positions with the indicator, so the index maps
        // straight to the tab's fragment.
        currentFragment = pagerAdapter.fragments.get(position);
        currentFragment.onPageShown();
        runDelayed();
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // 判断是否是顶部类型
        if (menuEntity != null && menuEntity.isShowMain == 0) {
            headerHeight = 0;
        } else {
            if (menuEntity != null && menuEntity.isShowMain == 1) {
                headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity);
            } else {
                headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity) + UIUtil.getTwoRowNavigationHeight(hostActivity);
            }
        }
        lp.height = headerHeight;
    }

}
