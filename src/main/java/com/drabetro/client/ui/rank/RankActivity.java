/*
 * Shows a single ranking list screen. initData builds a list adapter that hides the follow area,
 * sizes the top image to the screen width and asks the presenter for the ranking of type "1". The
 * presenter's result comes back through showRankList, which stops the refresh spinner and either
 * fills the adapter or shows the no-content state. Pull-to-refresh and load-more are both switched
 * off, so the only list request is the one made at the end of initData.
 */
package com.drabetro.client.ui.rank;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.ActivityRankListBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.rank.listener.RankActivityItemClickListener;
import app.rank.listener.RankActivityLoadClickListener;
import app.rank.listener.RankView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Description: 博友排行榜
 */
public class RankActivity extends BaseMvpActivity<IBasePresenter, ActivityRankListBinding> implements RankView, OnRefreshListener {
  /**
   * Declared with the parent adapter type but assigned a RankListAdapter in initData, which hides
   * the follow control on each row.
   */
  public BlogRankListAdapter adapter;

  @Override
  public IBasePresenter createPresenter() {
    return new RankPresenter(activity);
  }

  @Override
  public void initData() {
    binding.titleView.setThemeColor(R.color.white);
    adapter = new RankListAdapter(R.layout.blog_rank_list_item);
    binding.smartRefreshLayout.setEnableLoadMore(false);
    binding.smartRefreshLayout.setEnableRefresh(false);
    binding.smartRefreshLayout.setOnRefreshListener(this);
    adapter.setOnItemClickListener(new RankActivityItemClickListener(this));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    binding.recyclerView.setAdapter(adapter);
    ViewUtils.setBackground(activity, binding.rlContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 6, 0);
    binding.loadingView.setLoadClickListener(new RankActivityLoadClickListener(this));
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
    layoutParams.width = DeviceUtils.getScreenWidth(activity);
    // Keeps a 375:200 width-to-height ratio, so a 1080 px wide screen gives a 576 px tall image;
    // the next line then starts the list 30 px-dimension above the image's bottom edge so the two
    // overlap.
    layoutParams.height = layoutParams.width * 200 / 375;
    ((FrameLayout.LayoutParams) binding.smartRefreshLayout.getLayoutParams()).topMargin = layoutParams.height - getResources().getDimensionPixelSize(R.dimen.qb_px_30);
    ((RankContract.IRankPresenter) presenter).loadRankList("1");
  }

  @Override
  public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
  }

  /**
   * 处理接口返回的数据
   */
  @Override
  public void showRankList(RankListEntity rankList) {
    binding.smartRefreshLayout.finishRefresh();
    // A null entity, null records or an empty list all count as empty; in that case setList is not
    // called, so the adapter keeps whatever rows it already had.
    if (rankList == null || rankList.records == null || rankList.records.size() == 0) {
      binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
    } else {
      binding.loadingView.setLoadSuccessLayout();
      adapter.setList(rankList.records);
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
    // Ends any running refresh or load-more animation so the layout does not stay in a loading
    // state.
    binding.smartRefreshLayout.finishRefresh();
    binding.smartRefreshLayout.finishLoadMore();
  }
}
