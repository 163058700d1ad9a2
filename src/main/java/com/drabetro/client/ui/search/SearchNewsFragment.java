/*
 * Shows one result tab as a vertical list of news items for a single category, using the shared
 * search presenter. initPresenter reads the category and keyword from the fragment arguments.
 * loadData builds the divided list and shows the loading view before it sends the first request.
 * Refresh resets page to 1. showSearchResult replaces or appends items, stops load-more once the
 * item total reaches the reported count, and then advances page for the next request.
 */
package com.drabetro.client.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import app.search.listener.NewsItemClickListener;
import app.search.listener.NewsRetryListener;
import app.search.listener.SearchResultView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchNewsFragment extends BaseMvpFragment<FragmentSearchBinding, IBasePresenter> implements OnRefreshLoadMoreListener, SearchResultView {

    public MenuEntity category;
    public String categoryKey;
    public String keyword;
    public NewsMultiAdapter adapter;
    /**
     * Next page to request; showSearchResult advances it, refresh resets it.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public IBasePresenter createPresenter() {
        return new SearchPresenter(hostActivity);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            // A missing category leaves the search key as an empty string.
            categoryKey = category != null ? category.key : "";
        }

    }

    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The footer follows the content after no-more-data is set.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // The adapter starts with no data; items arrive only through setList and addData in
        // showSearchResult.
        adapter = new NewsMultiAdapter(null, "");
        adapter.setOnItemClickListener(new NewsItemClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(adapter);
        // The divider uses the shared drawable between vertical rows.
        DividerItemDecoration2 divider = new DividerItemDecoration2(hostActivity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.divider_item_decoration));
        binding.recyclerView.addItemDecoration(divider);
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(new NewsRetryListener(this));
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the next response replace the list.
        page = 1;
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    @Override
    public void showSearchResult(SearchEntity data) {
        // Only the first page shows the no-content view; an empty later page keeps what is listed
        // and leaves page unchanged.
        if (data == null || data.result == null || data.result.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        if (page == 1) {
            adapter.setList(data.result);
        } else {
            adapter.addData(data.result);
        }
        // With count 25 and 20 per page, the second page brings the total to 25 and disables
        // load-more.
        if(data.count == adapter.getItemCount()){
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // Advances only after rows were added, so the next load-more asks for the following page.
        page++;
    }

    @Override
    public void showSuggestions(List<String> list) {

    }

    @Override
    public void showFollowResult(int position, boolean isFollowed) {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // Ends both refresh and load-more animations, whichever one started the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

}
