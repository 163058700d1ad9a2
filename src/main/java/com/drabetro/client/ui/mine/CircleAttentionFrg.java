/*
 * Shows the current user's followed accounts in the circle section as a paged, pull-to-refresh
 * list. loadData wires the adapter and asks CircleAttentionPresenter for page 1, and the presenter
 * reports back through showOfficialAccounts and onFollowResult. The page counter and
 * selectedPosition are shared between these callbacks and the refresh and load-more listeners. The
 * fragment registers with EventBus in initPresenter and unregisters in onDestroy, so login and
 * logout events reload the list or clear it.
 */
package com.drabetro.client.ui.mine;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.databinding.FrgCircleBinding;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeAdapter;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.NetworkUtil;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import app.mine.AttentionChildClickListener;
import app.mine.OfficialAccountView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

//圈子的我的关注页面
public class CircleAttentionFrg extends BaseMvpFragment<FrgCircleBinding, IBasePresenter> implements OfficialAccountView,
        LoadingView.OnLoadClickListener, OnRefreshLoadMoreListener {

    public SubscribeAdapter adapter;
    /**
     * Next page to request, starting at 1; it goes up only after a non-empty page arrives and is
     * reset to 1 by refresh and by login.
     */
    public int page = 1;
    /**
     * Adapter index of the row acted on; onFollowResult reads it to find the row to drop.
     */
    public int selectedPosition;
    public Dialog progressDialog;

    @Override
    public IBasePresenter createPresenter() {
        return new CircleAttentionPresenter(hostActivity);
    }

    /**
     * Type 0 and an empty keyword mean the presenter sends no repo_id filter; each page holds 20
     * items.
     */
    public final void loadList() {
        ((CircleAttentionContract.ICircleAttentionPresenter) presenter).loadFollowList(0, "", page, 20);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
        loadList();
    }

    /**
     * On success the row at selectedPosition is removed from this follow list, and an emptied list
     * switches the loading view to the attention empty style. The toast with the server message is
     * shown whether or not the call succeeded.
     */
    @Override
    public void onFollowResult(int follow, boolean success, String msg) {
        if (success) {
            OfficialAccountEntity entity = adapter.getItem(selectedPosition);
            entity.isFollow = (follow == 0);
            adapter.removeAt(selectedPosition);
            if (adapter.getItemCount() == 0) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
            }
        }
        CustomToastUtils.show(hostActivity, msg);
    }

    @Override
    public void showOfficialAccounts(List<OfficialAccountEntity> datas, int total) {
        // Both spinners are stopped up front, so a refresh or a load-more ends whichever one
        // started this request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // An empty first page clears the list and shows the empty view; an empty later page only
        // stops the spinner and keeps the list and the page counter as they were.
        if (datas == null || datas.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.rvCircle.setVisibility(View.GONE);
                adapter.setList(new ArrayList<>());
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.rvCircle.setVisibility(View.VISIBLE);
            if (page == 1) {
                adapter.setList(datas);
            } else {
                adapter.addData(datas);
            }
            page++;
            // Paging stops once the adapter holds as many items as the server's total. Example
            // with total 45 and pages of 20: after page 3 the adapter holds 45, so no more data is
            // set and page becomes 4.
            binding.smartRefreshLayout.setNoMoreData(total == adapter.getItemCount());
        }
    }

    @Override
    public void loadData() {
        binding.rvCircle.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCircle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new AttentionChildClickListener(this));
        // With no network the NO_NETWORK style is shown and no request is made.
        if (!NetworkUtil.isNetworkAvailable(hostActivity)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_NETWORK);
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        loadList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A login resets to page 1 and reloads only if the presenter already exists. A logout clears
     * the list and shows a login button, which reaches the presenter's login through onLoadClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        if (loginEvent.loggedIn) {
            if (presenter != null) {
                page = 1;
                binding.loadingView.setVisibility(View.GONE);
                loadList();
            }
        } else {
            adapter.setList(null);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.setLoadViewStyle(LoadingView.Type.ATTENTION);
            binding.loadingView.setBtnText(R.string.login_now);
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registration pairs with the unregister in onDestroy; onMessageEvent only receives events
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCancel() {
        // onConfirm and onCancel show and hide the shared progress dialog around a follow request;
        // hide keeps the dialog for reuse.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onConfirm() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadList();
    }

    @Override
    public void initView() {
        progressDialog = DialogUtils.getInstance(hostActivity).createProgressDialog("");
        adapter = new SubscribeAdapter(R.layout.attention_item_view);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.loadingView.setLoadClickListener(this);
    }

    @Override
    public void onLoadClick() {
        ((CircleAttentionContract.ICircleAttentionPresenter) presenter).login();
    }
}
