/*
 * Shows one result tab that lists accounts for a single category, paged through the shared search
 * presenter. The category and keyword come from the fragment arguments in initPresenter, and
 * loadData builds the list before it sends the first request. Refresh resets page to 1.
 * showSearchResult either replaces or appends rows, then advances page, so the next load-more call
 * asks for the following page. Follow results update one row chosen by the position field, and
 * onCancel stops both refresh spinners.
 */
package com.drabetro.client.ui.search;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.adapter.BlogUserSearchAdapter;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import app.search.listener.BlogUserAttentionListener;
import app.search.listener.BlogUserItemClickListener;
import app.search.listener.BlogUserRetryListener;
import app.search.listener.SearchResultView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchBlogUserFragment extends BaseMvpFragment<FragmentSearchBinding, IBasePresenter> implements OnRefreshLoadMoreListener, SearchResultView{

    /**
     * The category's key, or an empty string when the arguments carry no category; it is sent with
     * every search.
     */
    public String categoryKey;
    public String keyword;
    public MenuEntity category;
    public BlogUserSearchAdapter adapter;
    public int page = 1;
    public int pageSize = 20;

    public Dialog loadingDialog;
    /**
     * Row whose follow state showFollowResult rewrites; this class only reads it.
     */
    public int position;


    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            // When the arguments have no category, the key falls back to an empty string.
            categoryKey = category != null ? category.key : "";
        }
        // The progress dialog is created once here and closed in showFollowResult.
        loadingDialog =  DialogUtils.getInstance(hostActivity).createProgressDialog(null);
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SearchPresenter(hostActivity);
    }

    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BlogUserSearchAdapter(R.layout.attention_item_view);
        adapter.keyword = keyword;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(adapter);
        // The loading layout stays up until showSearchResult swaps it for the list or the
        // no-content view.
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(new BlogUserRetryListener(this));
        adapter.setOnItemChildClickListener(new BlogUserAttentionListener(this));
        adapter.setOnItemClickListener(new BlogUserItemClickListener(this));
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showSearchResult replace the list instead of appending to it.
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
        // An empty result shows the no-content view only on the first page; an empty later page
        // keeps the rows already shown and does not advance page.
        if (data == null || data.followMps == null || data.followMps.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        if (page == 1) {
            adapter.setList(data.followMps);
        } else {
            adapter.addData(data.followMps);
        }
        // With count 45 and 20 per page, the item totals run 20, 40, 45, and the third page
        // matches count and stops load-more.
        if(data.count == adapter.getItemCount()){
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // Advances only after a non-empty page; after page 1 loads, the next load-more requests
        // page 2.
        page++;
    }

    @Override
    public void showSuggestions(List<String> list) {

    }

    @Override
    public void showFollowResult(int position, boolean isFollowed) {
        // The dialog closes whatever the outcome. A false isFollowed leaves the row unchanged.
        loadingDialog.cancel();
        if (isFollowed){
            BlogEntity blogEntity = adapter.getItem(this.position);
            // The row is marked followed only when the position argument equals 0.
            blogEntity.isFollow = position == 0;
            adapter.setData(this.position, blogEntity);
        }
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // Both spinners are stopped, since the fragment does not track which of the two triggered
        // the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

}
