/*
 * Shows a category column on the left and a paged list of blog accounts on the right. The first
 * two categories are fixed local entries, and server categories are appended after them.
 * selectedSortIndex decides which request type loadBlogList sends, and pageIndex decides which
 * page. Results return through the AttentionView callbacks, which replace or extend the right list
 * and advance pageIndex. Follow changes and login changes arrive over EventBus; the subscription
 * is made in initPresenter and dropped in onDestroy, and loadData uses the adapters created in
 * initPresenter.
 */
package com.drabetro.client.ui.blog.attention;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.databinding.FragmentAttentionBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.NetworkUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import app.blog.attention.AttentionChildClickListener;
import app.blog.attention.AttentionView;
import app.blog.attention.BlogItemClickListener;
import app.blog.attention.SortItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseMvpFragment<FragmentAttentionBinding, IBasePresenter> implements AttentionView, LoadingView.OnLoadClickListener, OnRefreshLoadMoreListener {

    public AttentionAdapter attentionAdapter;
    public BlogSortAdapter blogSortAdapter;
    /**
     * This is the next 1-based page to request. It is reset to 1 on refresh and login, and
     * advanced after each non-empty result.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * This must hold the adapter position of the row being followed before showAttentionResult
     * runs, because that method reads it to pick the row.
     */
    public int clickedPosition;
    /**
     * A value of 1 reserves header space above the lists in loadData; any other value collapses
     * that space to zero.
     */
    public int pageLevel = 1;
    /**
     * This indexes blogSortAdapter. Index 0 is the followed entry, 1 is the recommended entry, and
     * later indices are server categories.
     */
    public int selectedSortIndex;
    /**
     * This is set when a blog request starts and cleared only in showAttentionList.
     */
    public boolean isLoading;
    public Dialog progressDialog;

    @Override
    public IBasePresenter createPresenter() {
        return new AttentionPresenter(hostActivity);
    }

    public final ArrayList<BlogSortEntity> buildSortCategories() {
        ArrayList<BlogSortEntity> categoryList = new ArrayList<>();
        // The first entry starts selected with id "-1". showAttentionResult checks this id to
        // remove rows instead of updating them.
        categoryList.add(new BlogSortEntity("-1", getString(R.string.my_attention), true));
        categoryList.add(new BlogSortEntity("-2", getString(R.string.recommendation)));
        return categoryList;
    }

    /**
     * The index maps to a request type: 0 sends 1, 1 sends 2, and any later index sends 3 with
     * that category's id as the catalog. The current pageIndex is used, so callers reset it to 1
     * for a fresh list.
     */
    public final void loadBlogList() {
        isLoading = true;
        if (selectedSortIndex == 0) {
            ((AttentionContract.IAttentionPresenter) presenter).loadBlogs(1, null, pageIndex, pageSize);
        } else if (selectedSortIndex == 1) {
            ((AttentionContract.IAttentionPresenter) presenter).loadBlogs(2, null, pageIndex, pageSize);
        } else {
            ((AttentionContract.IAttentionPresenter) presenter).loadBlogs(3, ((BlogSortEntity) blogSortAdapter.getItem(selectedSortIndex)).id, pageIndex, pageSize);
        }
    }

    /**
     * true removes the loading view's start margin (used on logout); false offsets it by the
     * qb_px_91 dimension (used when data loads).
     */
    public final void setLoadingMarginStart(boolean deny) {
        RelativeLayout.LayoutParams loadingViewLayoutParams = (RelativeLayout.LayoutParams) binding.loadingView.getLayoutParams();
        if (deny) {
            loadingViewLayoutParams.setMarginStart(0);
        } else {
            loadingViewLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.qb_px_91));
        }
        binding.loadingView.setLayoutParams(loadingViewLayoutParams);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.pageLevel = arguments.getInt("pageLevel", 1);
        }
        this.selectedSortIndex = 0;
        // This is paired with unregister in onDestroy. Without it, follow and login events from
        // other screens would not reach this list.
        EventBus.getDefault().register(this);
        // The dialog is shown by onConfirm when a follow request starts and hidden by onCancel.
        progressDialog = DialogUtils.getInstance(hostActivity).createProgressDialog("");
        attentionAdapter = new AttentionAdapter(R.layout.attention_item_view);
        blogSortAdapter = new BlogSortAdapter(R.layout.blog_sort_item_view);
        // Until showSortList runs, the column holds only the two fixed entries.
        blogSortAdapter.setList(buildSortCategories());
    }

    @Override
    public void initView() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is not reset here; it was already advanced by the last non-empty result, so
        // the next page is fetched.
        loadBlogList();
    }

    @Override
    public void onConfirm() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showAttentionList replace the list rather than append to it.
        pageIndex = 1;
        loadBlogList();
    }

    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.loadingView.setLoadClickListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // Under CommonActivity the header height alone is reserved. Any other host also adds the
        // status bar height.
        if (pageLevel == 1) {
            AppCompatActivity context = hostActivity;
            if (context instanceof CommonActivity) {
                layoutParams.height = UIUtil.getHeaderViewHeight(hostActivity);
            } else {
                layoutParams.height = StatusBarHelper.getStatusBarHeight(context) + UIUtil.getHeaderViewHeight(hostActivity);
            }
        } else {
            layoutParams.height = 0;
        }
        binding.ivTopBg.setLayoutParams(layoutParams);
        binding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rightRecyclerView.setAdapter(attentionAdapter);
        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.leftRecyclerView.setAdapter(blogSortAdapter);

        // The three listeners separate follow-control taps, row taps and category taps.
        attentionAdapter.setOnItemChildClickListener(new AttentionChildClickListener(this));
        attentionAdapter.setOnItemClickListener(new BlogItemClickListener(this));
        blogSortAdapter.setOnItemClickListener(new SortItemClickListener(this));
        // Without network or login, only the loading view's style is set and no request is sent,
        // so the right list stays empty.
        if (!NetworkUtil.isNetworkAvailable(hostActivity)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
            return;
        }
        if (!AccountUtils.isLogin(hostActivity)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
            return;
        }

        binding.loadingView.setVisibility(View.GONE);
        ((AttentionContract.IAttentionPresenter) presenter).loadSortCategories(pageIndex, 1000);

        isLoading = true;
        ((AttentionContract.IAttentionPresenter) presenter).loadBlogs(1, null, pageIndex, pageSize);
        setLoadingMarginStart(false);
    }

    @Override
    public void onLoadClick() {
        ((AttentionContract.IAttentionPresenter) presenter).login();
    }

    @Override
    public void showSortList(List<BlogSortEntity> dates) {
        // The fixed entries are prepended to the server list in place, so server categories start
        // at index 2.
        dates.addAll(0, buildSortCategories());
        blogSortAdapter.setList(dates);
    }

    @Override
    public void showAttentionList(List<BlogEntity> list, int total) {
        isLoading = false;
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();

        // An empty or null result clears the list. Index 0 shows the ATTENTION style; other
        // categories show NO_CONTENT.
        if (list == null || list.size() == 0) {
            binding.loadingView.setLoadViewStyle(selectedSortIndex == 0 ? LoadingView.Type.ATTENTION : LoadingView.Type.NO_CONTENT);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.rightRecyclerView.setVisibility(View.GONE);
            attentionAdapter.setList(null);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.rightRecyclerView.setVisibility(View.VISIBLE);
            // Pages append until the item count equals total. With total 45 and pageSize 20, the
            // count goes 20, 40, 45, and only the 45 marks no more data.
            if (pageIndex == 1) {
                attentionAdapter.setList(list);
            } else {
                attentionAdapter.addData(list);
            }
            pageIndex++;
            binding.smartRefreshLayout.setNoMoreData(total == attentionAdapter.getItemCount());
        }
    }

    @Override
    public void showAttentionResult(int subscribe, boolean isSuccess, String message) {
        if (isSuccess) {
            BlogEntity blogEntity = (BlogEntity) attentionAdapter.getItem(clickedPosition);
            // A subscribe value of 0 marks the row as followed; any other value marks it as not
            // followed.
            blogEntity.isFollow = subscribe == 0;
            // In the followed category the row is removed; in other categories it is redrawn in
            // place.
            if ("-1".equals(((BlogSortEntity) blogSortAdapter.getItem(selectedSortIndex)).id)) {
                attentionAdapter.removeAt(clickedPosition);
            } else {
                attentionAdapter.setData(clickedPosition, blogEntity);
            }
            // Only the style changes here; the loading view's visibility is left as it was.
            if (attentionAdapter.getItemCount() == 0) {
                binding.loadingView.setLoadViewStyle(selectedSortIndex == 0 ? LoadingView.Type.ATTENTION : LoadingView.Type.NO_CONTENT);
            }
        }
        // The message is toasted whether the request succeeded or failed.
        CustomToastUtils.show(hostActivity, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Every row whose id matches the event is updated, not just the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent message) {
        if (message != null && attentionAdapter != null) {
            List data = attentionAdapter.getData();
            if (data == null) {
                return;
            }
            if (data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                BlogEntity blogEntity = (BlogEntity) data.get(i);
                if (blogEntity.id.equals(message.id)) {
                    blogEntity.isFollow = message.isFollow;
                    attentionAdapter.setData(i, blogEntity);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent message) {
        if (message == null) {
            return;
        }
        // On login the state resets to page 1 and the followed category, then blogs and categories
        // reload. Categories use a page size of 100 here.
        if (message.loggedIn) {
            if (presenter != null) {
                pageIndex = 1;
                setLoadingMarginStart(false);
                selectedSortIndex = 0;
                binding.loadingView.setVisibility(View.GONE);
                loadBlogList();
                ((AttentionContract.IAttentionPresenter) presenter).loadSortCategories(pageIndex, 100);
            }
        } else {
            // On logout the rows are cleared and the column returns to the two fixed entries, with
            // index 0 selected.
            attentionAdapter.setList(null);
            blogSortAdapter.setList(buildSortCategories());
            // buildSortCategories creates the followed entry at index 0 already selected.
            selectedSortIndex = 0;

            setLoadingMarginStart(true);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
            //修改按钮文字
            binding.loadingView.setBtnText(R.string.login_now);
        }
    }
}
