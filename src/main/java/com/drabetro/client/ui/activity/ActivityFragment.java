/*
 * Shows a paged list of activity entries with pull-to-refresh and load-more. Each load asks the
 * presenter for page pageIndex of pageSize items for the current user. The result comes back
 * through showActivityList, which replaces the adapter's list for page 1, appends for later pages,
 * and then advances pageIndex. A refresh resets pageIndex to 1 before loading. An empty page shows
 * the no-content state only when the adapter holds nothing yet.
 */
package com.drabetro.client.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.ActivityLayoutBinding;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.activity.ActivityItemClickListener;
import app.activity.ActivityContract;
import app.activity.ActivityView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ActivityFragment extends BaseMvpFragment<ActivityLayoutBinding, IBasePresenter> implements ActivityView, OnRefreshLoadMoreListener {
    /**
     * pageIndex is 1-based and names the next page to request; it advances only after a non-empty
     * page arrives, so an empty response repeats the same page on the next load-more.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public NewsMultiAdapter adapter;


    @Override
    public IBasePresenter createPresenter() {
        // The presenter is built from the host activity, which also supplies the user id for
        // requests.
        return new ActivityPresenter(hostActivity);
    }

    public final void loadActivityPage() {
        // Loads are skipped while no presenter exists.
        if (presenter == null) return;
        ((ActivityContract) presenter).requestActivityList(pageIndex, pageSize, AccountUtils.getUserId(hostActivity));
    }

    @Override
    public void showActivityList(List<NewsItemEntity> activityList, int totalNumber) {
        // Both indicators are finished whichever one started the request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        //如果获取到的数据size为0，且已有的数据也是0，则显示“无数据”
        if (activityList.size() == 0) {
            // An empty page after earlier data keeps the list visible; with no data at all the
            // no-content style is shown.
            if (adapter.getData().size() > 0) {
                binding.loadingView.setLoadSuccessLayout();
            } else {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }

        } else {
            binding.loadingView.setLoadSuccessLayout();
            // Example: after a refresh, page 1 replaces the list and pageIndex becomes 2; the next
            // load-more requests page 2 and appends it.
            if (pageIndex == 1) {
                adapter.setList(activityList);
            } else {
                adapter.addData(activityList);
            }
            pageIndex++;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadActivityPage();
    }

    @Override
    public void loadData() {
        loadActivityPage();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadActivityPage();
    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        adapter = new NewsMultiAdapter();
        // A vertical divider drawn with the app's divider drawable separates list rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ImageHelper.getDrawable(hostActivity, R.drawable.divider_item_decoration));
        binding.rvActivity.addItemDecoration(itemDecoration);
        binding.rvActivity.setAdapter(adapter);

        //列表的点击事件
        adapter.setOnItemClickListener(new ActivityItemClickListener(this));
    }
}
