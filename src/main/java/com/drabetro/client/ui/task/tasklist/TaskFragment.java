/*
 * Shows tasks in a two-column staggered grid with pull-to-refresh and load-more paging. loadData
 * sizes the header image, wires up the grid and adapter, and requests page 1. Results come back
 * through showTaskList or showError, which stop the refresh and load-more spinners and choose the
 * loading-view state. pageIndex is the shared cursor: it names the next page to request, onRefresh
 * resets it to 1, and it advances only when a non-empty page arrives.
 */
package com.drabetro.client.ui.task.tasklist;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.FragmentTaskBinding;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.task.list.TaskListItemClickListener;
import app.task.list.TaskListLoadClickListener;
import app.task.list.TaskListPresenterApi;
import app.task.list.TaskListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TaskFragment extends BaseMvpFragment<FragmentTaskBinding, IBasePresenter> implements TaskListView, OnRefreshLoadMoreListener {
    /**
     * Next page to request, starting at 1; page 1 replaces the list and later pages append to it.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public TaskListAdapter adapter;

    @Override
    public IBasePresenter createPresenter() {
        return new TaskListPresenter(hostActivity);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    @Override
    public void loadData() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivTopBg
                .getLayoutParams();
        // Hosts that are a CommonActivity get the header height alone; other hosts also add the
        // status bar height, so the background covers the status bar area too.
        int height = hostActivity instanceof CommonActivity ?
                UIUtil.getHeaderViewHeight(hostActivity) :
                UIUtil.getHeaderViewHeight(hostActivity) + StatusBarHelper.getStatusBarHeight(hostActivity);
        params.height = height;
        binding.ivTopBg.setLayoutParams(params);

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Lets the grid move items between the two columns to close gaps left by items of unequal
        // height.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new TaskListAdapter(R.layout.task_list_item);
        adapter.setOnItemClickListener(new TaskListItemClickListener(this));
        binding.recyclerView.setAdapter(adapter);
        ((TaskListPresenterApi)presenter).loadTasks(pageIndex, pageSize, 2);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(new TaskListLoadClickListener(this));
    }

    @Override
    public void showTaskList(List<TaskEntity> taskList, int total) {
        binding.loadingView.setLoadSuccessLayout();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Example with total 45 and pageSize 20: page 1 sets 20 items and moves pageIndex to 2,
        // and page 2 appends to 40. Page 3 appends 5, so the count of 45 equals total and
        // load-more is turned off. An empty later page changes nothing and leaves pageIndex as it
        // is.
        if (pageIndex == 1 && taskList.size() == 0) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
        } else if (taskList.size() != 0) {
            if (pageIndex == 1) {
                adapter.setList(taskList);
            } else {
                adapter.addData(taskList);
            }
            if (adapter.getItemCount() == total) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            pageIndex++;
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Only a failed first page replaces the content with the no-network state; a failed later
        // page keeps the items already shown.
        if (pageIndex == 1) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
        }
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next showTaskList replace the list instead of appending to it.
        pageIndex = 1;
        ((TaskListPresenterApi)presenter).loadTasks(pageIndex, pageSize, 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((TaskListPresenterApi)presenter).loadTasks(pageIndex, pageSize, 2);
    }
}
