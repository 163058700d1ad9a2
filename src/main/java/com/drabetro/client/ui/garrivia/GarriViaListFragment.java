/*
 * Shows a paged, refreshable list of posts for the userId and columnId taken from the arguments,
 * fetched through GarriViaHomePresenter. Every fetch goes through loadPostsPage with the current
 * page. showMyHomePage replaces the list for page 1, appends for later pages, and advances page
 * only when posts arrive. A like result is applied to the item at the position field, which must
 * hold that item's index when showLikeResult runs; it flips the stored liked state and count and
 * updates the row's views.
 */
package com.drabetro.client.ui.garrivia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.FragmentGarriViaListLayoutBinding;
import com.drabetro.client.ui.news.NewsMultiAdapter;
import app.garrivia.homepage.HomePageView;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePresenter;
import com.drabetro.client.utils.ClassCastUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.view.LoadingView2;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import app.garrivia.listener.GarriViaItemClickListener;
import app.garrivia.listener.GarriViaLikeClickListener;

public class GarriViaListFragment extends BaseMvpFragment<FragmentGarriViaListLayoutBinding, IBasePresenter> implements HomePageView, OnRefreshLoadMoreListener {
    /**
     * Read from the "userId" argument, defaulting to empty. It is passed both to the presenter and
     * to the item conversion.
     */
    public String userId;

    /**
     * Page requested next, starting at 1. Refresh resets it to 1, and it advances only after a
     * non-empty response.
     */
    public int page = 1;
    public int pageSize = 20;

    public String sourceKey = "";
    public String columnId = "";

    public NewsMultiAdapter adapter;

    @Override
    public IBasePresenter createPresenter() {
        // loadPostsPage casts the presenter, so it relies on this returning a
        // GarriViaHomePresenter.
        return new GarriViaHomePresenter(hostActivity);
    }

    /**
     * First load, refresh and load-more all send this same request; they differ only in the page
     * value set beforehand.
     */
    public final void loadPostsPage() {
        ((GarriViaHomePresenter) presenter).loadPosts(userId, columnId, page, pageSize);
    }

    @Override
    public void loadData() {
        loadPostsPage();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both default to empty when the key is missing. Without arguments, userId stays null
            // and columnId stays empty.
            userId = arguments.getString("userId", "");
            columnId = arguments.getString("mp_column_id", "");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showMyHomePage replace the list instead of appending to it.
        page = 1;
        loadPostsPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page already points past the last loaded page, because showMyHomePage advanced it.
        loadPostsPage();
    }

    @Override
    public void initView() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        adapter = new NewsMultiAdapter();
        binding.rvRMList.setLayoutManager(new LinearLayoutManager(hostActivity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ImageHelper.getDrawable(hostActivity, R.drawable.divider_item_decoration));
        binding.rvRMList.addItemDecoration(dividerItemDecoration);
        binding.rvRMList.setAdapter(adapter);
        // Registering ivLike and txtLike sends taps on them to the child-click (like) listener,
        // while taps elsewhere on the row go to the item-click listener.
        adapter.addChildClickViewIds(R.id.ivLike);
        adapter.addChildClickViewIds(R.id.txtLike);
        adapter.setOnItemClickListener(new GarriViaItemClickListener(this));
        adapter.setOnItemChildClickListener(new GarriViaLikeClickListener(this));
    }

    @Override
    public void showMyHomePage(MyHomePageEntity obj) {
        // Both finish calls are made whichever gesture started the load, since this callback
        // serves refresh and load-more alike.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        // An empty response on page 1 shows the no-content view and clears the list. On later
        // pages it only ends the loading animation, leaving page unchanged so the same page is
        // requested again.
        if (obj == null || obj.contents == null || obj.contents.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView2.Type.NO_CONTENT);
                adapter.setList(new ArrayList<>());
            }
        } else {
            binding.loadingView.setLoadSuccessLayout();
            if (page == 1) {
                adapter.setList(ClassCastUtils.blogWorkList2newsItemList(obj.contents, sourceKey, userId));
            } else {
                adapter.addData(ClassCastUtils.blogWorkList2newsItemList(obj.contents, sourceKey, userId));
            }
            // With contentCount 45 and pageSize 20, pages of 20, 20 and 5 items bring the count to
            // 45, which disables load-more.
            if (adapter.getItemCount() == obj.contentCount) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            page ++;
        }
    }

    // Position of the item whose like state is being toggled
    public int position;

    @Override
    public void showFollowResult(int followType, boolean succ, String tip) {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void showLikeResult(boolean succ, TaskTip tip) {
        if (succ) {
            try {
                NewsItemEntity item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                boolean isLiked = item.isLiked;
                int likeCount = item.likeCount;
                item.isLiked = !isLiked;
                ((ImageView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.ivLike))
                        .setImageResource(item.isLiked ? R.mipmap.svideo_like : R.mipmap.rm_recommend_not_like);
                // Views are looked up at the item position plus the header count, because the
                // adapter's view positions include header rows.
                TextView txtLike = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.txtLike);
                // The count moves opposite to the previous state: liked with 10 becomes unliked
                // with 9, and unliked with 10 becomes liked with 11.
                if (isLiked) {
                    likeCount--;
                } else {
                    likeCount++;
                }
                item.likeCount = likeCount;
                txtLike.setText(String.valueOf(likeCount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
