/*
 * Shows the user's points balance and a paged log of point changes. initData sets up the title, a
 * list that only loads more, and top padding below the title bar. It then asks the presenter for
 * the balance and for the first page of logs. showIntegralEntity fills the header and
 * showIntegralDetail fills the list; pageIndex starts at 1, moves forward after each delivered
 * page, and is the page that load more requests next.
 */
package com.drabetro.client.ui.integral;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.IntegralDetail;
import com.drabetro.client.data.model.IntegralEntity;
import com.drabetro.client.databinding.ActivityIntegralBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.StatusBarHelper;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.integral.IntegralView;

/**
 * <p>
 * 积分明细界面
 */
public class IntegralActivity extends BaseMvpActivity<IBasePresenter, ActivityIntegralBinding> implements IntegralView, OnLoadMoreListener {
    public IntegralAdapter adapter;
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public void applyStatusBarStyle() {
        // Light status-bar text and fullScreen let the header image draw under the status bar.
        // That is why the top padding below has to add the status-bar height.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        BarParams barParams = immersionBar.getBarParams();
        barParams.fullScreen = true;
        barParams.navigationBarEnable = false;
        immersionBar.init();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new IntegralPresenter(activity);
    }

    @Override
    public void initData() {
        binding.titleView.setThemeColor(R.color.white);
        binding.titleView.setTitle(R.string.my_integral);
        // Refresh is off, so pageIndex never goes back to 1 while this activity lives; only load
        // more fetches further pages.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        adapter = new IntegralAdapter(R.layout.integral_log_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setBackground(activity, binding.recyclerView, 0,
                R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 8);
        FrameLayout scrollView = binding.scrollView;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        // The top padding is qb_px_54 plus the status-bar height, so the list starts under the
        // title bar. For example, with qb_px_54 at 144px and a 72px status bar, the padding is
        // 216px.
        scrollView.setPadding(0, getResources()
                .getDimensionPixelSize(R.dimen.qb_px_54) + statusBarHeight, 0, 0);
        ((IntegralContract.IIntegralPresenter) presenter).loadIntegral();
        ((IntegralContract.IIntegralPresenter) presenter).loadLogs(pageIndex, pageSize);
    }

    @Override
    public void showIntegralDetail(IntegralDetail detail) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // On a null detail the spinners still stop, but pageIndex stays the same, so the next load
        // more asks for the same page.
        if (detail == null) {
            return;
        }
        if (pageIndex == 1) {
            adapter.setList(detail.logs);
        } else {
            adapter.addData(detail.logs);
        }
        // Load more is turned off once the adapter holds exactly detail.count rows. For example,
        // with count 45 and pageSize 20, pages 1 to 3 give 20, 40 and then 45 rows, and the third
        // page ends paging.
        if (adapter.getItemCount() == detail.count) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        pageIndex++;
    }

    @Override
    public void showIntegralEntity(IntegralEntity integralEntity) {
        if (integralEntity == null) return;
        // The balance is turned into text by concatenation, so its number type sets the format
        // that is shown.
        binding.tvTotalIntegral.setText(integralEntity.integral + "");
        Glide.with(activity)
                .load(integralEntity.background)
                .placeholder(R.mipmap.icon_my_home_page_top_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivTopBg);
        // A zero expiring amount hides the line but keeps its space. Otherwise, integral_expired
        // is filled with the expiring amount first and the date second.
        if (integralEntity.expireIntegral == 0) {
            binding.tvExpiredIntegral.setVisibility(View.INVISIBLE);
        } else {
            binding.tvExpiredIntegral.setVisibility(View.VISIBLE);
            String format = String.format(getString(R.string.integral_expired),
                    integralEntity.expireIntegral, integralEntity.date);
            binding.tvExpiredIntegral.setText(format);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((IntegralContract.IIntegralPresenter) presenter).loadLogs(pageIndex, pageSize);
    }
}
