/*
 * Hosts the ranking tabs. initPresenter builds three fixed menus (ids "0", "1", "2") that loadData
 * feeds to a pager adapter and a tab indicator, so initPresenter must run before loadData.
 * Selecting a tab records its index and calls runDelayed; refreshContent uses the recorded index
 * to show and refresh the matching child fragment. initView sizes the header background from the
 * status bar, header and navigation heights, chosen by the menu setting.
 */
package com.drabetro.client.ui.rank;

import android.widget.LinearLayout;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentRankMainBinding;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import java.util.ArrayList;
import java.util.List;

public class RankHomeFragment extends BaseFragment<FragmentRankMainBinding> implements TabMagicIndicator.OnPageSelectListener {
  public RankMainAdapter pagerAdapter;
  public List<MenuEntity> menus;
  public BaseFragment currentFragment;
  /**
   * Index of the selected tab, set by onPageSelect and read by refreshContent.
   */
  public int currentPosition;
  public int headerHeight;

  @Override
  public void refreshContent() {
    // Skips the refresh when the stored index has no page, for example an index of 3 against the
    // three menus built in initPresenter.
    if (currentPosition >= pagerAdapter.getCount()) {
      return;
    }
    currentFragment = (BaseFragment) pagerAdapter.getItem(currentPosition);
    currentFragment.onPageShown();
    currentFragment.refreshContent();
  }

  @Override
  public void loadData() {
    pagerAdapter = new RankMainAdapter(getChildFragmentManager(), menus);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.magicIndicator.init(hostActivity, menus, binding.viewPager);
    binding.magicIndicator.setListener(this);
    loadMenuData(false, null);
  }

  @Override
  public void onPageSelect(int position) {
    currentPosition = position;
    runDelayed();
  }


  @Override
  public void initPresenter() {
    menus = new ArrayList<>();
    menus.add(new MenuEntity("0", getString(R.string.hot_list)));
    menus.add(new MenuEntity("1", getString(R.string.blog_list)));
    menus.add(new MenuEntity("2", getString(R.string.task_list)));
  }

  @Override
  public void initView() {
    LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
    // An isShowMain of 0 removes the header space, 1 covers status bar plus header, and any other
    // value or a null menuEntity also adds the two-row navigation height.
    if(menuEntity!=null&&menuEntity.isShowMain==0){
      headerHeight=0;
    }else if(menuEntity!=null&&menuEntity.isShowMain==1){
      headerHeight=StatusBarHelper.getStatusBarHeight(hostActivity)+UIUtil.getHeaderViewHeight(hostActivity);
    }else {
      headerHeight=StatusBarHelper.getStatusBarHeight(hostActivity)+UIUtil.getHeaderViewHeight(hostActivity)+UIUtil.getTwoRowNavigationHeight(hostActivity);
    }
    headerParams.height =headerHeight;
  }

}
