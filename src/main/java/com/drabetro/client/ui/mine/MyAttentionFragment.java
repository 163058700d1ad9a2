/*
 * Builds the tabs of the my-attention screen from app config flags. It adds up to three app-type
 * menu entries in a fixed order (rong mei, reporter, circle) and passes the same list to a
 * ReporterMainAdapter on the view pager and to the magic indicator bound to that pager.
 * initPresenter reads the isShowReporter argument, and loadData then opens the reporter tab when
 * it is set. That flag only takes effect if initPresenter has run before loadData.
 */
package com.drabetro.client.ui.mine;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentMyAttentionBinding;
import com.drabetro.client.ui.contribute.ReporterMainAdapter;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.lorsatec.www.R;

import app.config.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注的Fragment
 */
public class MyAttentionFragment extends BaseFragment<FragmentMyAttentionBinding> implements TabMagicIndicator.OnPageSelectListener {

    /**
     * Tab entries in display order, appended to by loadData. The adapter and the indicator both
     * receive this same list.
     */
    public final List<MenuEntity> menuList = new ArrayList<>();

    public boolean showReporter;

    /**
     * Position of the reporter tab in menuList. It stays 0 when the reporter flag is off.
     */
    public int reporterIndex;

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        if (AppConfigManager.getAppExist(hostActivity).rmh) {
            MenuEntity menu = new MenuEntity();
            menu.name = getString(R.string.rong_mei);
            menu.type = "app";
            menu.appType = "my_attention_rong_mei";
            menuList.add(menu);
        }
        if (AppConfigManager.getAppExist(hostActivity).reporter) {
            MenuEntity menu = new MenuEntity();
            menu.name = getString(R.string.little_reporter);
            menu.type = "app";
            menu.appType = "my_attention_reporter";
            menuList.add(menu);
            // Taken right after the add, so it is 1 when the rong mei tab was added first and 0
            // otherwise.
            reporterIndex = menuList.size() - 1;
        }
        if (AppConfigManager.getAppExist(hostActivity).circle) {
            MenuEntity menu = new MenuEntity();
            menu.name = getString(R.string.circle);
            menu.type = "app";
            menu.appType = "my_attention_circle";
            menuList.add(menu);
        }
        if (menuList == null) {
            return;
        }
        ReporterMainAdapter adapter = new ReporterMainAdapter(hostActivity, getChildFragmentManager(), menuList);
        binding.magicIndicator.setVisibility(View.VISIBLE);
        binding.magicIndicator.setIndicatorColor(ContextCompat.getColor(hostActivity, R.color.themeColor));
        binding.magicIndicator.showIndicator(true);
        binding.magicIndicator.init(hostActivity, menuList, binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.magicIndicator.setStyle(false);
        binding.magicIndicator.setListener(this);
        // Selects the reporter tab. If that tab was not added, reporterIndex is still 0 and the
        // first tab is selected.
        if (showReporter) {
            binding.magicIndicator.setCurrentItem(reporterIndex);
        }
    }

    @Override
    public void initPresenter() {
        if (getArguments() != null) {
            // Bundle.getBoolean returns false when the key is missing, so the first tab is the
            // default.
            showReporter = getArguments().getBoolean("isShowReporter");
        }
    }

    @Override
    public void onPageSelect(int position) {

    }
}
