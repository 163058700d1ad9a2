/*
 * Shows the signed-in user's honours in a list that supports pull to refresh and load more.
 * loadHonors asks the presenter for page pageNum, and showHonors renders the returned page and
 * moves pageNum forward. A refresh resets pageNum to 1, and load more asks for whatever page
 * pageNum holds. Row taps go to HonorShareClickListener.
 */
package com.drabetro.client.ui.honor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.databinding.HonorLayoutBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.honor.HonorPresenterApi;
import app.honor.HonorShareClickListener;
import app.honor.HonorView;

import java.util.List;

public class HonorFragment extends BaseMvpFragment<HonorLayoutBinding, IBasePresenter> implements HonorView, OnRefreshLoadMoreListener {
    public int pageNum = 1;
    public int pageSize = 20;
    public HonorAdapter adapter;

    @Override
    public IBasePresenter createPresenter() {
        return new HonorPresenter(hostActivity);
    }

    @Override
    public void loadData() {
        loadHonors();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }

    /**
     * Returns without a request while no presenter exists. The user id is read from AccountUtils
     * on each call.
     */
    public final void loadHonors() {
        if (presenter == null) {
            return;
        }
        ((HonorPresenterApi) presenter).loadHonors(pageNum, pageSize,
                AccountUtils.getUserId(hostActivity));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showHonors(List<HonorEntity> list, int count) {
        // Both finish calls run, so the spinner stops whether a refresh or a load more started the
        // request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // For an empty page, rows already shown are kept; only with no rows at all is the
        // NO_CONTENT style shown. pageNum is not advanced, so the next load more asks for the same
        // page again.
        if (list.size() == 0) {
            if (adapter.getData().size() > 0) {
                binding.loadingView.setLoadSuccessLayout();
            } else {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }

        binding.loadingView.setLoadSuccessLayout();
        // Page 1 replaces the list, as after a refresh; later pages are appended. pageNum rises
        // only after a non-empty page: after pages 1 and 2 load it holds 3.
        if (pageNum == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        pageNum++;
    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new HonorAdapter(R.layout.honor_item);
        binding.rvHonor.setAdapter(adapter);
        adapter.setOnItemClickListener(new HonorShareClickListener(this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadHonors();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadHonors();
    }
}
