/*
 * Shows one result tab as a two-column grid of works for a single category, with the same
 * page-by-page flow as the other search tabs. initPresenter reads the category and keyword from
 * the arguments and subscribes to the default EventBus. onDestroy unsubscribes again. Follow, like
 * and collect events posted elsewhere rewrite the matching grid items in place, so the grid stays
 * in step with changes made on other screens. showSearchResult replaces or appends items and
 * advances page after each non-empty response.
 */
package com.drabetro.client.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentBlogVideoSearchBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.client.ui.search.adapter.BlogVideoSearchAdapter;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import app.search.listener.BlogVideoItemClickListener;
import app.search.listener.BlogVideoRetryListener;
import app.search.listener.SearchResultView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchBlogVideoFragment extends BaseMvpFragment<FragmentBlogVideoSearchBinding, IBasePresenter> implements OnRefreshLoadMoreListener, SearchResultView{

    public String categoryKey;
    public String keyword;
    public com.drabetro.client.data.model.MenuEntity category;

    public BlogVideoSearchAdapter adapter;
    /**
     * Next page to request; reset to 1 by refresh and advanced after each non-empty result.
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
        // EventBus rejects a second registration of the same subscriber, so this must run once per
        // instance, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            // Without a category, the key sent with searches is an empty string.
            categoryKey = category != null ? category.key : "";
        }
    }

    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Once no-more-data is set, the footer follows the end of the content.
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        adapter = new BlogVideoSearchAdapter(R.layout.news_blog_short_video_item);
        adapter.keyword = keyword;
        adapter.setOnItemClickListener(new BlogVideoItemClickListener(this));
        // Two columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        binding.recyclerView.setAdapter(adapter);
        // The loading layout stays until the first result or the no-content view replaces it.
        binding.loadingView.setLoadingLayout();
        binding.loadingView.setLoadClickListener(new BlogVideoRetryListener(this));
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Returning to page 1 makes the next result replace the grid instead of appending to it.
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
        // An empty result shows the no-content view only on the first page; later empty pages keep
        // existing items and leave page unchanged.
        if (data == null || data.contents == null || data.contents.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
            return;
        }
        binding.loadingView.setLoadSuccessLayout();
        if (page == 1) {
            adapter.setList(data.contents);
        } else {
            adapter.addData(data.contents);
        }
        // With count 30 and 20 per page, the totals go 20 then 30; the second page equals count,
        // so load-more stops.
        if(data.count == adapter.getItemCount()){
            binding.smartRefreshLayout.setNoMoreData(true);
        }
        // Advancing here, and not in onLoadMore, means a failed or empty load re-requests the same
        // page next time.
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
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes so that events posted after destruction no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // adapter is null until loadData runs, so events arriving earlier are ignored.
        if (event != null && adapter != null) {
            List<BlogWorksEntity> list = adapter.getData();
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    BlogWorksEntity newsItemEntity = list.get(i);
                    // No break here: every work by the followed user is updated, since one author
                    // can own several items in the grid.
                    if (newsItemEntity.userId.equals(event.id)) {
                        newsItemEntity.isFollowed = event.isFollow;
                        adapter.setData(i, newsItemEntity);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeEvent event) {
        if (event != null && adapter != null) {
            List<BlogWorksEntity> list = adapter.getData();
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    BlogWorksEntity newsItemEntity = list.get(i);
                    // Matches by post id and stops at the first match.
                    if (newsItemEntity.postId.equals(event.id)) {
                        newsItemEntity.isLiked = event.isLiked;
                        if (newsItemEntity.isLiked){
                            // The count moves one step toward the new state; likeCount 10 with
                            // isLiked true becomes 11.
                            newsItemEntity.likeCount +=1;
                        }else{
                            newsItemEntity.likeCount -=1;
                        }
                        // setData rebinds just this position.
                        adapter.setData(i, newsItemEntity);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event != null && adapter != null) {
            List<BlogWorksEntity> list = adapter.getData();
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    BlogWorksEntity newsItemEntity = list.get(i);
                    // Works like the like handler: it finds the first item with the post id, then
                    // updates its flag and count.
                    if (newsItemEntity.postId.equals(event.id)) {
                        newsItemEntity.isCollect = event.isCollect;
                        if (newsItemEntity.isCollect){
                            // collectCount 4 with isCollect false becomes 3.
                            newsItemEntity.collectCount +=1;
                        }else{
                            newsItemEntity.collectCount -=1;
                        }
                        adapter.setData(i, newsItemEntity);
                        break;
                    }
                }
            }
        }
    }

}
