/*
 * Shows a paged list of system notices with pull-to-refresh and load-more. initData builds the
 * list and adapter, wires the listeners and requests the first page. Every load asks the presenter
 * for category 5, using the current pageIndex and a page size of 20. showSystemNotices replaces
 * the list for page 1 and appends later pages, and moves pageIndex forward only after a non-empty
 * page. onRefresh resets pageIndex so the next result replaces the list.
 */
package com.drabetro.client.ui.notice;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.SystemNoticeEntity;
import com.drabetro.client.databinding.ActivitySystemNoticeBinding;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.notice.LoadRetryClickListener;
import app.notice.SystemNoticeItemClickListener;
import app.notice.SystemNoticePresenterApi;
import app.notice.SystemNoticeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 系统消息
 */
public class SystemNoticeActivity extends BaseMvpActivity<IBasePresenter, ActivitySystemNoticeBinding> implements SystemNoticeView, OnRefreshLoadMoreListener {
    public SystemNoticeAdapter adapter;
    /**
     * The next page to request, starting at 1. It grows by one only when a response brings items.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SystemNoticePresenter(activity);
    }

    public final void loadNotices() {
        ((SystemNoticePresenterApi) presenter).loadSystemNotices(5, pageIndex, pageSize);
    }

    @Override
    public void showSystemNotices(SystemNoticeEntity notices) {
        // Both spinners are closed whichever gesture started the request, and the content layout
        // is shown first.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        binding.loadingView.setLoadSuccessLayout();
        // With items, the first page replaces the list and later pages append. For example, 20
        // items on page 1 are set and pageIndex becomes 2; 20 more are appended and pageIndex
        // becomes 3.
        if (notices != null && notices.notices_info != null && notices.notices_info.size() != 0) {
            if (pageIndex == 1) {
                adapter.setList(notices.notices_info);
            } else {
                adapter.addData(notices.notices_info);
            }
            ++pageIndex;
        } else if (notices != null && notices.count == adapter.getItemCount()) {
            binding.smartRefreshLayout.setNoMoreData(true);
        }

        // pageIndex is still 1 only when the first page brought no items, so the empty-state view
        // is shown.
        if (pageIndex == 1) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNotices();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page so the result replaces the list instead of appending to it.
        pageIndex = 1;
        loadNotices();
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.system_message);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new SystemNoticeAdapter(R.layout.system_notice_item);
        adapter.setOnItemClickListener(new SystemNoticeItemClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.loadingView.setLoadClickListener(new LoadRetryClickListener(this));
        loadNotices();
    }
}
