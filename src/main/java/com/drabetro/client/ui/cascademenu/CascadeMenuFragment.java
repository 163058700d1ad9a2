/*
 * Hosts a page of sub-menus under a parent menu. initPresenter reads postId and the parent
 * MenuEntity from the arguments, and initView sizes the header from the parent's isShowMain flag.
 * loadData asks the presenter for the sections, and showMenuNews turns them into MenuEntity pages
 * for the pager and its tab indicator. Page selection and visibility record page-view statistics
 * for the current sub-menu, and refreshContent forwards to that page's fragment.
 */
package com.drabetro.client.ui.cascademenu;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.Section;
import com.drabetro.client.databinding.CascadeMenuFragmentLayoutBinding;
import com.drabetro.client.ui.main.MainNewsAdapter;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;

import app.menu.cascade.CascadeView;

import java.util.ArrayList;

public class CascadeMenuFragment extends BaseMvpFragment<CascadeMenuFragmentLayoutBinding, CascadeContract.ICascadePresenter>
        implements CascadeView, TabMagicIndicator.OnPageSelectListener {

    public ArrayList<MenuEntity> menuEntities;
    public MainNewsAdapter pagerAdapter;
    public String postId;
    public MenuEntity menuEntity;

    /**
     * pageNum and pageSize are sent unchanged with the section request; no code in this class
     * changes them after they are set.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Index of the selected tab, kept in step by onPageSelect and used by refreshContent and
     * onPageShown.
     */
    public int currentPage = 0;

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Both values must be read here, before initView and loadData run, because both of those
        // read them.
        if (getArguments() != null) {
            postId = getArguments().getString("postId");
            menuEntity = (MenuEntity) getArguments().getSerializable("menuEntity");
        }
    }

    @Override
    public CascadeContract.ICascadePresenter createPresenter() {
        return new CascadePresenter(hostActivity);
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // An isShowMain of 0 collapses the header to zero height, 1 gives status bar plus header,
        // and any other value or a missing menu adds the two-row navigation height too.
        if (menuEntity != null && menuEntity.isShowMain == 0) {
            params.height = 0;
        } else if (menuEntity != null && menuEntity.isShowMain == 1) {
            params.height = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity);
        } else {
            params.height = StatusBarHelper.getStatusBarHeight(hostActivity) + UIUtil.getHeaderViewHeight(hostActivity)
                    + UIUtil.getTwoRowNavigationHeight(hostActivity);
        }
    }

    @Override
    public void refreshContent() {
        BaseFragment item = null;
        // Bounds check, because currentPage can point past the page count before the pager has
        // been filled.
        if (pagerAdapter != null && pagerAdapter.getCount() > currentPage) {
            item = pagerAdapter.getFragment(currentPage);
        }
        if (item != null) {
            item.refreshContent();
        }
    }

    @Override
    public void loadData() {
        // Without a parent menu, the type is sent as an empty string.
        presenter.loadSections(postId,
                menuEntity != null ? menuEntity.type : "",
                pageNum, pageSize);
    }

    @Override
    public void onPageShown() {
        // Statistics are skipped for menus whose type and appType mark them as having child menus.
        if (menuEntities != null && menuEntities.size() > currentPage && menuEntities.get(currentPage) != null
                && !StatisticsHelper.hasChildMenu(menuEntities.get(currentPage).type, menuEntities.get(currentPage).appType)) {
            StatisticsHelper.getInstance(hostActivity).pvStatistics(0, menuEntities.get(currentPage).id, null);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPageSelect(int position) {
        // menuEntities must already be built by showMenuNews, since this reads it without a null
        // check.
        if (!StatisticsHelper.hasChildMenu(menuEntities.get(position).type, menuEntities.get(position).appType)) {
            StatisticsHelper.getInstance(hostActivity).pvStatistics(0, menuEntities.get(position).id, null);
        }
        currentPage = position;
    }

    @Override
    public void showMenuNews(MenuNewsEntity newsEntity) {
        if (newsEntity == null) {
            return;
        }
        // Each response replaces the whole page list, adapter and indicator, not appending to
        // them.
        menuEntities = new ArrayList<>();
        if (newsEntity.sections != null) {
            for (int i = 0; i < newsEntity.sections.size(); i++) {
                Section section = newsEntity.sections.get(i);
                MenuEntity subMenu = new MenuEntity();
                // Sections without their own id fall back to the parent menu id
                if (TextUtils.isEmpty(section.id))
                    subMenu.id = menuEntity.id;
                else
                    subMenu.id = section.id;

                subMenu.name = section.name;
                subMenu.slug = section.slug;
                subMenu.type = section.type;
                subMenu.link = section.link;
                // Sub-menus get isShowMain 0, the value for which this class's initView gives the
                // header zero height.
                subMenu.isShowMain = 0;
                subMenu.topGap = false;
                menuEntities.add(subMenu);
            }
        }
        pagerAdapter = new MainNewsAdapter(hostActivity, getChildFragmentManager(), menuEntities);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.magicIndicator.init(hostActivity, menuEntities, binding.viewPager);
        binding.magicIndicator.setListener(this);
        binding.magicIndicator.setCurrentItem(0);
        // Called directly so that currentPage is reset to 0 and the first page's view is counted.
        onPageSelect(0);
    }
}
