/*
 * Shows live-channel search results for a keyword in a two-column grid with pull-to-refresh and
 * load-more. The keyword comes from the fragment arguments in initPresenter. loadData builds the
 * adapter and starts the first search. Refresh and load-more both call searchLive with the current
 * page, and showSearchResults decides whether to replace the list, add to it or mark the end.
 */
package com.drabetro.client.ui.live.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.LiveEntity;
import com.drabetro.client.databinding.FragmentLiveSearchBinding;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.live.search.LiveSearchView;
import app.live.search.SearchItemClickListener;
import app.live.search.SearchLoadClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchLiveFragment extends BaseMvpFragment<FragmentLiveSearchBinding, IBasePresenter> implements OnRefreshLoadMoreListener, LiveSearchView {
    public LiveSearchAdapter adapter;
    /**
     * Next page to request: it starts at 1, returns to 1 on refresh and goes up only after a
     * non-empty page arrives.
     */
    public int page = 1;
    public String keyword;

    @Override
    public IBasePresenter createPresenter() {
        return new LiveSearchPresenter(hostActivity);
    }

    @Override
    public void loadData() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new LiveSearchAdapter(R.layout.live_search_item);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchItemClickListener(this));
        // The adapter copies the keyword only here, so it must already be read from the arguments
        // in initPresenter.
        adapter.keyword = keyword;
        binding.loadingView.setLoadClickListener(new SearchLoadClickListener(this));
        searchLive();
    }

    public final void searchLive() {
        ((LiveSearchContract.ILiveSearchPresenter) presenter).search(page, keyword);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        searchLive();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        searchLive();
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one is running.
     */
    @Override
    public void onCancel() {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showSearchResults(List<LiveEntity> data) {
        // An empty first page shows the no-content view. Any empty page stops further load-more
        // calls through setNoMoreData.
        if (data == null || data.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            binding.smartRefreshLayout.setNoMoreData(true);
        } else {
            binding.loadingView.setLoadSuccessLayout();
            // Page 1 replaces the list, for both the first search and refresh; later pages are
            // added after it. Page 1 with 5 results then becomes page 2.
            if (page == 1) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
            page++;
        }
    }
}
