/*
 * Shows the hot rank list for the type argument, with pull-to-refresh and no paging or following.
 * initPresenter reads type, loadData builds the adapter and requests the list from RankPresenter,
 * and showRankList fills the rows. refreshContent and the pull gesture both reload the same type.
 * The confirm and follow callbacks of RankView are empty here.
 */
package com.drabetro.client.ui.rank;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.FragmentHotListBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.rank.listener.HotRankItemClickListener;
import app.rank.listener.HotRankLoadClickListener;
import app.rank.listener.RankView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 功能：热点榜
 */
public class HotRankListFragment extends BaseMvpFragment<FragmentHotListBinding, IBasePresenter> implements RankView, OnRefreshListener {

    public HotRankListAdapter adapter;
    /**
     * Read from the "type" argument and passed unchanged to every loadRankList call.
     */
    public String type;

    @Override
    public void refreshContent() {
        // autoRefresh runs the refresh animation and then onRefresh.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new RankPresenter(hostActivity);
    }

    @Override
    public void loadData() {
        adapter = new HotRankListAdapter(R.layout.hot_rank_list_item);
        adapter.setOnItemClickListener(new HotRankItemClickListener(this));

        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setBackground(hostActivity, binding.rlContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 6, 0);

        binding.loadingView.setLoadClickListener(new HotRankLoadClickListener(this));
        ((RankContract.IRankPresenter) presenter).loadRankList(type);
    }

    @Override
    public void showRankList(RankListEntity entity) {
        // The refresh header is not finished here; of the methods in this class, only onCancel
        // finishes it. Empty or missing records show no-content and leave the earlier rows in
        // place.
        if (entity == null || entity.records == null || entity.records.size() == 0) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        // setList replaces every row with the new records.
        adapter.setList(entity.records);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onCancel() {
        binding.smartRefreshLayout.finishRefresh();
        // finishLoadMore is called even though loadData disables load-more.
        binding.smartRefreshLayout.finishLoadMore();
        runDelayed();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((RankContract.IRankPresenter) presenter).loadRankList(type);
    }

    /**
     * Does nothing on this screen, unlike the blog list, which sets its loading flag here.
     */
    @Override
    public void onConfirm() {}

    @Override
    public void onFollowResult(int type, boolean success, String message) {}
}
