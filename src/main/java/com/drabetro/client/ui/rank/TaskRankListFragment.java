/*
 * Shows one ranking list inside the ranking tabs, using the type passed in its "type" argument.
 * initPresenter reads that type before loadData builds the list and requests it; pull-to-refresh
 * and the auto-refresh in refreshContent request the same type again. Results arrive in
 * showRankList, which ends the refresh and shows either the rows or a no-content state. onCancel
 * ends the loading animations and then calls runDelayed.
 */
package com.drabetro.client.ui.rank;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.FragmentTaskListBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.rank.listener.RankView;
import app.rank.listener.TaskRankItemClickListener;
import app.rank.listener.TaskRankLoadClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TaskRankListFragment extends BaseMvpFragment<FragmentTaskListBinding, IBasePresenter> implements RankView, OnRefreshListener {
  public TaskRankListAdapter adapter;
  /**
   * Menu id set by RankMainAdapter, for example "2" for the task tab; it stays null when no
   * arguments are present.
   */
  public String type;

  @Override
  public void refreshContent() {
    // autoRefresh fires onRefresh through the listener set in loadData, so the list is requested
    // again.
    binding.smartRefreshLayout.autoRefresh();
  }

  @Override
  public IBasePresenter createPresenter() {
    return new RankPresenter(hostActivity);
  }

  @Override
  public void loadData() {
    adapter = new TaskRankListAdapter(R.layout.task_rank_list_item);
    adapter.setOnItemClickListener(new TaskRankItemClickListener(this));
    // Only pull-to-refresh stays enabled; the list is loaded whole, with no paging.
    binding.smartRefreshLayout.setEnableLoadMore(false);
    binding.smartRefreshLayout.setOnRefreshListener(this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.recyclerView.setAdapter(adapter);
    ViewUtils.setBackground(hostActivity, binding.rlContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 6, 0);
    binding.loadingView.setLoadClickListener(new TaskRankLoadClickListener(this));
    ((RankContract.IRankPresenter) presenter).loadRankList(type);
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    ((RankContract.IRankPresenter) presenter).loadRankList(type);
  }

  @Override
  public void showRankList(RankListEntity rankList) {
    binding.smartRefreshLayout.finishRefresh();
    // A null entity, null records or an empty list show the no-content view; setList is skipped,
    // so earlier rows remain in the adapter.
    if (rankList == null || rankList.records == null || rankList.records.size() == 0) {
      binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
    } else {
      binding.loadingView.setLoadSuccessLayout();
      adapter.setList(rankList.records);
    }
  }

  @Override
  public void initPresenter() {
    super.initPresenter();
    if (getArguments() != null) {
      type = getArguments().getString("type");
    }
  }

  @Override
  public void onFollowResult(int position, boolean isFollow, String msg) {
  }

  @Override
  public void onConfirm() {

  }

  @Override
  public void onCancel() {
    // Closes both loading states so a cancelled request does not leave the spinner running.
    binding.smartRefreshLayout.finishRefresh();
    binding.smartRefreshLayout.finishLoadMore();
    runDelayed();

  }
}
