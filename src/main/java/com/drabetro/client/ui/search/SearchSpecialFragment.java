/*
 * Shows paginated topic search results for one category and keyword in a list with pull-to-refresh
 * and load-more. initPresenter reads the category and keyword from the fragment arguments, and
 * loadData then sets up the adapter and listeners and requests the first page. Each response
 * arrives in showSearchResult, which replaces the list on page 1, appends on later pages, and
 * advances page. onRefresh resets page to 1, onLoadMore re-sends the current page, and onCancel
 * ends whichever indicator is running.
 */
package com.drabetro.client.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.adapter.SpecialSearchAdapter;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.search.listener.SearchResultView;
import app.search.listener.SpecialItemClickListener;
import app.search.listener.SpecialRetryListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 专题搜索结果
 */
public class SearchSpecialFragment extends BaseMvpFragment<FragmentSearchBinding, IBasePresenter> implements OnRefreshLoadMoreListener, SearchResultView {
    /**
     * Created in loadData, so it is null until loadData has run.
     */
    public SpecialSearchAdapter specialAdapter;
    public MenuEntity category;
    /**
     * Next page to request; starts at 1 and rises only after a non-empty response.
     */
    public int page = 1;
    public int pageSize = 20;
    public String categoryKey;
    public String keyword;

    @Override
    public IBasePresenter createPresenter() {
        // All search calls cast this presenter to SearchContract.ISearchPresenter, so it must
        // implement that interface.
        return new SearchPresenter(hostActivity);
    }

    @Override
    public void showSearchResult(SearchEntity searchEntity) {
        // An empty page after page 1 changes nothing and leaves page as it was, so the next
        // load-more asks for the same page again.
        if (searchEntity == null || searchEntity.result == null || searchEntity.result.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
        } else {
            binding.loadingView.setLoadSuccessLayout();
            switch (page) {
                case 1:
                    specialAdapter.setList(searchEntity.result);
                    break;
                default:
                    specialAdapter.addData(searchEntity.result);
                    break;
            }
            // Compares the server's total with the rows held. For example, with count 45 and
            // pageSize 20, pages of 20, 20 and 5 reach 45 items and switch off load-more.
            if (searchEntity.count == specialAdapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            // Only an exact match with count stops loading, so a total that never matches leaves
            // load-more enabled.
            page++;
        }
    }

    @Override
    public void showFollowResult(int position, boolean isOk) {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void showSuggestions(List<String> words) {

    }

    @Override
    public void onCancel() {
        // Finishes both indicators, because this code does not track whether a refresh or a
        // load-more started the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page before requesting, so showSearchResult replaces the list instead of
        // appending.
        page = 1;
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    /**
     * Sends the current page, which showSearchResult already moved past the last page shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }


    @Override
    public void loadData() {
        // This fragment handles both pull-down refresh and load-more itself.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        specialAdapter = new SpecialSearchAdapter(R.layout.special_search_item);
        // Gives the adapter the search keyword before any rows are bound.
        specialAdapter.keyword = keyword;
        specialAdapter.setOnItemClickListener(new SpecialItemClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(specialAdapter);
        binding.loadingView.setLoadingLayout();
        // The retry listener receives this fragment, so a retry can reach its presenter and paging
        // state.
        binding.loadingView.setLoadClickListener(new SpecialRetryListener(this));
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When there is no category, categoryKey falls back to an empty string.
            category = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            categoryKey = category != null ? category.key : "";
        }
    }
}
