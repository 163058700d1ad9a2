/*
 * Two-pane screen for official accounts: the left list holds two built-in entries followed by
 * server categories, and the right list shows a paged list of accounts for the selected entry.
 * initPresenter creates the adapters and registers for EventBus, then loadData attaches them to
 * the views and sends the first requests. Presenter callbacks such as showBlogSorts,
 * showOfficialAccounts and showFollowResult fill the lists, reading page, selectedIndex and
 * clickedPosition to decide how a result applies. Login, logout, follow-change and header-tab
 * events arrive on the main thread and reset or patch this state.
 */
package com.drabetro.client.ui.garrivia.subscribe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.databinding.FragmentOffcialAccountSubscribeBinding;
import com.drabetro.client.event.OfficialHomeEvent;
import com.drabetro.client.event.SubscribeEvent;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.NetworkUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.event.LoginEvent;
import app.garrivia.subscribe.FollowClickListener;
import app.garrivia.subscribe.SubscribeItemClickListener;
import app.garrivia.subscribe.SubscribeItemOpenListener;
import app.garrivia.subscribe.SubscribeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeFragment extends BaseMvpFragment<FragmentOffcialAccountSubscribeBinding,
        SubscribeContract.ISubscribePresenter<SubscribeView>> implements SubscribeView, LoadingView.OnLoadClickListener, OnRefreshLoadMoreListener {
    public SubscribeAdapter rightAdapter;
    public OfficialAccountSortAdapter leftAdapter;
    /**
     * page is the next page to request (1 replaces the list, higher values append). selectedIndex
     * indexes leftAdapter (0 my follows, 1 recommendations, 2 and up server categories).
     * clickedPosition is the right-list row that showFollowResult updates. pageLevel 1 reserves
     * room above the lists for the status bar.
     */
    public int page = 1, pageSize = 20, selectedIndex, clickedPosition, pageLevel = 1;
    public boolean loading;
    public Dialog progressDialog;

    @Override
    public SubscribeContract.ISubscribePresenter<SubscribeView> createPresenter() {
        return new SubscribePresenter(hostActivity);
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageLevel = bundle.getInt("pageLevel", 1);
        }
        // Index 1 is the recommendation entry, which is the list loadData requests first.
        selectedIndex = 1;
        // Paired with the unregister in onDestroy; without it the login, follow-change and
        // header-tab handlers below never run.
        EventBus.getDefault().register(this);
        progressDialog = DialogUtils.getInstance(hostActivity).
                createProgressDialog("");

        rightAdapter = new SubscribeAdapter(R.layout.attention_item_view);
        leftAdapter = new OfficialAccountSortAdapter(R.layout.blog_sort_item_view);
        leftAdapter.setList(buildSortItems());
    }

    @Override
    public void loadData() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.loadingView.setLoadClickListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        if (pageLevel == 1) {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
            // At pageLevel 1 the top background spans the status bar plus the 44-unit bar
            // dimension; any other level collapses it to zero height.
            params.height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        } else {
            params.height = 0;
        }
        binding.ivTopBg.setLayoutParams(params);
        binding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rightRecyclerView.setAdapter(rightAdapter);
        binding.leftRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.leftRecyclerView.setAdapter(leftAdapter);

        rightAdapter.setOnItemChildClickListener(new FollowClickListener(SubscribeFragment.this));
        rightAdapter.setOnItemClickListener(new SubscribeItemOpenListener(SubscribeFragment.this));
        leftAdapter.setOnItemClickListener(new SubscribeItemClickListener(SubscribeFragment.this));

        // Offline, only the no-network style is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable(hostActivity)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
            return;
        }

        binding.loadingView.setVisibility(View.GONE);
        // page is still 1 here. Categories are requested with a page size of 1000, and type 2
        // matches what loadOfficialAccounts sends for selectedIndex 1.
        presenter.loadCatalogs(page, 1000);
        loading = true;
        presenter.loadBlogs(2, null, page, pageSize);
    }

    /**
     * Returns new objects on each call, so rebuilding the left list also resets the selection to
     * the recommendation entry at index 1.
     */
    public final ArrayList<BlogSortEntity> buildSortItems() {
        ArrayList<BlogSortEntity> result = new ArrayList<>();
        //-1为我的关注，-2为推荐列表
        result.add(new BlogSortEntity("-1", getString(R.string.my_attention)));
        result.add(new BlogSortEntity("-2", getString(R.string.recommendation), true));
        return result;
    }

    @Override
    public void showBlogSorts(List<BlogSortEntity> data) {
        // Prepending keeps the built-in entries at indexes 0 and 1, so server categories start at
        // index 2, the range loadOfficialAccounts maps to type 3. The passed list itself is
        // modified.
        data.addAll(0, buildSortItems());
        leftAdapter.setList(data);
    }

    public final void selectSortItem(int second) {
        // Reselecting the current entry does nothing, so no duplicate request is sent; second must
        // be a valid leftAdapter index.
        if (selectedIndex == second) return;
        // Resetting page makes the response replace the right list instead of appending to the
        // previous entry's rows.
        page = 1;
        ((BlogSortEntity) leftAdapter.getItem(second)).isSelected = true;
        ((BlogSortEntity) leftAdapter.getItem(selectedIndex)).isSelected = false;
        leftAdapter.notifyDataSetChanged();
        selectedIndex = second;
        loadOfficialAccounts();
    }

    @Override
    public void showOfficialAccounts(List<OfficialAccountEntity> data, int another) {
        loading = false;
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // The empty branch runs for any page number and replaces the right list with an empty one;
        // the my-follows entry gets its own empty style.
        if (data == null || data.size() == 0) {
            binding.loadingView.setLoadViewStyle(
                    selectedIndex == 0 ?
                            LoadingView.Type.RM_ATTENTION :
                            LoadingView.Type.NO_CONTENT);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.rightRecyclerView.setVisibility(View.GONE);
            rightAdapter.setList(new ArrayList<>());
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.rightRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                rightAdapter.setList(data);
            } else {
                rightAdapter.addData(data);
            }
            // page advances only on a non-empty result, so the next load-more asks for the
            // following page.
            page++;
            //已加载的条数等于总数时不再加载更多
            binding.smartRefreshLayout.setNoMoreData(another == rightAdapter.getItemCount());
        }
    }

    @Override
    public void showFollowResult(int mode, boolean success, String msg) {
        if (success) {
            OfficialAccountEntity entity = (OfficialAccountEntity) rightAdapter.getItem(clickedPosition);
            // mode 0 stores isFollow true; any other mode stores false.
            entity.isFollow = mode == 0;
            //取消关注
            if ("-1".equals(
                    ((BlogSortEntity) leftAdapter.getItem(selectedIndex)).id)) {
                rightAdapter.removeAt(clickedPosition);
            } else {
                rightAdapter.setData(clickedPosition, entity);
            }
            if (rightAdapter.getItemCount() == 0) {
                // Only the style changes here; the visibility of loadingView and rightRecyclerView
                // stays as it was.
                binding.loadingView.setLoadViewStyle(
                        selectedIndex == 0 ?
                                LoadingView.Type.RM_ATTENTION :
                                LoadingView.Type.NO_CONTENT);
            }
        }
        // The message is shown whether or not the request succeeded.
        CustomToastUtils.show(hostActivity, msg);
    }

    @Override
    public void onLoadClick() {
        // The loading view's button starts login; the logout handler relabels it as a login
        // prompt.
        presenter.login();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 so the result replaces the list. Load-more reuses page,
        // which the last non-empty result already advanced.
        page = 1;
        loadOfficialAccounts();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadOfficialAccounts();
    }

    public final void loadOfficialAccounts() {
        loading = true;
        // Maps the left index to a request type: 0 to type 1, 1 to type 2, and any other index to
        // type 3 with that entry's id as catalog.
        if (selectedIndex == 0) {
            presenter.loadBlogs(1, null, page, pageSize);
        } else if (selectedIndex == 1) {
            presenter.loadBlogs(2, null, page, pageSize);
        } else {
            presenter.loadBlogs(3,
                    ((BlogSortEntity) leftAdapter.getItem(selectedIndex)).id, page, pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(SubscribeFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.loggedIn) {
            if (presenter != null) {
                // After login the screen switches to the my-follows entry and reloads both the
                // accounts and the categories.
                page = 1;
                selectedIndex = 0;
                binding.loadingView.setVisibility(View.GONE);
                loadOfficialAccounts();
                presenter.loadCatalogs(page, 100);
            }
        } else {
            // Logout clears the accounts, restores the two built-in entries and shows the loading
            // view as a login prompt.
            rightAdapter.setList(null);
            leftAdapter.setList(buildSortItems());
            // buildSortItems creates the recommendation entry at index 1 already selected.
            selectedIndex = 1;
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.RM_ATTENTION);
            binding.loadingView.setBtnText(R.string.login_now);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubscribeEvent event) {
        if (event == null)
            return;
        if (rightAdapter == null)
            return;
        // Keeps rows in step with follow changes made elsewhere. An empty list returns early, and
        // every row with a matching id is updated, so duplicate rows stay consistent.
        List<OfficialAccountEntity> list = rightAdapter.getData();
        if (list.size() == 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            OfficialAccountEntity entity = list.get(i);
            if (entity.id.equals(event.id)) {
                entity.isFollow = event.isFollow;
                rightAdapter.setData(i, entity);
            }
        }
    }

    /**
     * 顶部点击官号栏目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OfficialHomeEvent event) {
        if (event != null && leftAdapter != null) {
            // Selects the left entry at secondIndex and loads its accounts, unless that entry is
            // already selected.
            selectSortItem(event.secondIndex);
        }
    }
}
