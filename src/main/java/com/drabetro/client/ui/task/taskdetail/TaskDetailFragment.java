/*
 * One tab of a task's detail: a paged list of news rows loaded through TaskDetailPresenter, with
 * pull-to-refresh and load-more. pageIndex is the next page to request. It resets to 1 on refresh
 * and advances only after a page with data is added. Each result and each first-page error is
 * posted as a TaskEvent so the host activity can fill or update its header. Like, collect and
 * follow events from the bus change matching rows in place.
 */
package com.drabetro.client.ui.task.taskdetail;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.databinding.FragmentTaskDetailBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.event.TaskEvent;
import app.task.detail.TaskDetailLoadClickListener;
import app.task.detail.TaskDetailView;
import app.task.detail.TaskItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailFragment extends BaseMvpFragment<FragmentTaskDetailBinding, IBasePresenter>
        implements
        TaskDetailView,
        OnRefreshLoadMoreListener {
    public NewsMultiAdapter adapter;
    public String taskId;
    /**
     * Read from the "cType" argument, which is 0 or 1 from the pager adapter.
     */
    public int contentType;
    /**
     * Starts at 1; page 1 replaces the list while later pages append.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    @Override
    public IBasePresenter createPresenter() {
        // The presenter is built on the host activity, not on this fragment.
        return new TaskDetailPresenter(hostActivity);
    }

    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer right under the last row once no more data is flagged.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        adapter = new NewsMultiAdapter();
        adapter.setOnItemClickListener(new TaskItemClickListener(this));

        DividerItemDecoration2 divider = new DividerItemDecoration2(hostActivity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.divider_item_decoration));
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(adapter);
        ((TaskDetailPresenter) presenter).loadTaskDetail(pageIndex, pageSize, 2, taskId, contentType);

        // Retry from the loading view is handled by TaskDetailLoadClickListener, which gets this
        // fragment.
        binding.loadingView.setLoadClickListener(new TaskDetailLoadClickListener(this));
    }

    @Override
    public void onDetailLoaded(int count, TaskDetailEntity entity) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        EventBus.getDefault().post(new TaskEvent(entity));
        //第一页处理
        if (pageIndex == 1) {
            // On the first page, a missing entity or empty data means the task has no content yet.
            if (entity == null) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                return;
            }

            if (entity.data == null || entity.data.size() == 0) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                return;
            }
        }

        // On later pages, empty data returns without advancing pageIndex, so the next load-more
        // asks for the same page again.
        if (entity.data == null || entity.data.size() == 0) {
            return;
        }

        // The rows shown come from entity.news.
        List<NewsItemEntity> dataList = entity.news;
        if (pageIndex == 1) {
            // Page 1 replaces the rows, which clears old rows after a refresh; later pages append.
            adapter.setList(dataList);
        } else {
            adapter.addData(dataList);
        }

        //是否加载完所有数据
        if (adapter.getItemCount() == entity.count) {
            // Example: with count 45 and a pageSize of 20, the rows grow 20, 40, 45, and only at
            // 45 is no more data flagged.
            binding.smartRefreshLayout.setNoMoreData(true);
        }

        // Advanced only after rows are added, so it always names the next page to fetch.
        pageIndex++;
    }

    @Override
    public void onDetailError(int code, String msg) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();

        if (pageIndex == 1) {
            EventBus.getDefault().post(new TaskEvent(code, null));
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            contentType = getArguments().getInt("cType");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        ((TaskDetailPresenter) presenter).loadTaskDetail(pageIndex, pageSize, 2, taskId, contentType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((TaskDetailPresenter) presenter).loadTaskDetail(pageIndex, pageSize, 2, taskId, contentType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null) {
            if (adapter == null) return;
            List<NewsItemEntity> listData = adapter.getData();

            if (listData == null || listData.size() == 0) return;
            for (int i = 0; i < listData.size(); i++) {
                NewsItemEntity item = listData.get(i);
                if (item.postId.equals(event.id)) {
                    item.isLiked = event.isLiked;
                    if (event.isLiked) {
                        item.likeCount += 1;
                    } else {
                        item.likeCount -= 1;
                    }
                    adapter.setData(i, item);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event != null) {
            if (adapter == null) return;
            List<NewsItemEntity> listData = adapter.getData();

            if (listData == null || listData.size() == 0) return;
            for (int i = 0; i < listData.size(); i++) {
                NewsItemEntity item = listData.get(i);
                if (item.postId.equals(event.id)) {
                    item.isCollect = event.isCollect;
                    if (event.isCollect) {
                        item.collectCount += 1;
                    } else {
                        item.collectCount -= 1;
                    }
                    adapter.setData(i, item);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (event != null) {
            if (adapter == null) return;
            List<NewsItemEntity> listData = adapter.getData();
            if (listData == null || listData.size() == 0) return;
            for (int i = 0; i < listData.size(); i++) {
                NewsItemEntity item = listData.get(i);
                if (item.mpUserId.equals(event.id)) {
                    item.isFollow = event.isFollow;
                    adapter.setData(i, item);
                }
            }
        }
    }

}
