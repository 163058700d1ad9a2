/*
 * Shows one rank list, chosen by the type argument, with pull-to-refresh and a follow toggle on
 * each row. initPresenter registers with EventBus and reads type. loadData builds the adapter,
 * wires the listeners and asks RankPresenter for the list, whose reply arrives in showRankList. A
 * follow result comes back through onFollowResult and updates the row at the position field.
 * AttentionEvent broadcasts update every row belonging to the same user.
 */
package com.drabetro.client.ui.rank;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.data.model.RankListEntity;
import com.drabetro.client.databinding.FragmentBlogListBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.rank.listener.BlogRankFollowClickListener;
import app.rank.listener.BlogRankItemClickListener;
import app.rank.listener.BlogRankLoadClickListener;
import app.rank.listener.RankView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：自媒体榜单
 */
public class BlogRankListFragment extends BaseMvpFragment<FragmentBlogListBinding, IBasePresenter> implements RankView, OnRefreshListener {

    public BlogRankListAdapter adapter;
    /**
     * Read from the "type" argument and passed unchanged to every loadRankList call.
     */
    public String type;
    /**
     * The row that onFollowResult updates. It must point at the row whose follow was requested
     * before the result arrives.
     */
    public int position;
    public boolean loading;

    @Override
    public void onConfirm() {
        // loading stays true from onConfirm until onCancel.
        loading = true;
    }

    @Override
    public void refreshContent() {
        // autoRefresh runs the refresh animation and then onRefresh, which reloads the same type.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new RankPresenter(hostActivity);
    }

    @Override
    public void onFollowResult(int type, boolean success, String message) {
        // On failure nothing changes and no message is shown.
        if (success) {
            RankEntity item = adapter.getItem(position);
            // type 0 marks the entry as followed, and any other type marks it as not followed.
            item.isFollow = (type == 0);
            // setData swaps the item at position and notifies that row, so convert redraws its
            // follow label.
            adapter.setData(position, item);
            CustomToastUtils.show(hostActivity, message);
        }
    }

    @Override
    public void loadData() {
        adapter = new BlogRankListAdapter(R.layout.blog_rank_list_item);
        adapter.setOnItemChildClickListener(new BlogRankFollowClickListener(this));

        // Load-more is turned off, and each reply replaces the whole list through setList.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BlogRankItemClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.setBackground(hostActivity, binding.rlContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 6, 0);

        binding.loadingView.setLoadClickListener(new BlogRankLoadClickListener(this));
        ((RankContract.IRankPresenter) presenter).loadRankList(type);
    }

    @Override
    public void showRankList(RankListEntity entity) {
        // Refresh is finished even when the result turns out empty.
        binding.smartRefreshLayout.finishRefresh();

        // A null entity, null records or an empty list all show the no-content state, and the
        // adapter's earlier rows are not cleared.
        if (entity == null || entity.records == null || entity.records.size() == 0) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        adapter.setList(entity.records);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the EventBus registration made in initPresenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 作用：关注事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // Events that arrive before loadData has built the adapter are ignored.
        if (event != null && adapter != null) {
            List<RankEntity> data = adapter.getData();
            if (data != null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    RankEntity articleBean = (RankEntity) data.get(i);
                    // Every row with a matching mpUserId is updated, not only the first, and each
                    // row's mpUserId must be non-null.
                    if (articleBean.mpUserId.equals(event.id)) {
                        articleBean.isFollow = event.isFollow;
                        adapter.setData(i, articleBean);
                    }
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registered here and unregistered in onDetach, so AttentionEvents reach this fragment
        // only between the two.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onCancel() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        runDelayed();
        loading = false;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((RankContract.IRankPresenter) presenter).loadRankList(type);
    }
}
