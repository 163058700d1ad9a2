/*
 * Shows the user's drafts as a paged list with pull-to-refresh and load-more, and lets a chosen
 * draft be edited or deleted. initData builds the list and asks the presenter for page pageNo;
 * results come back through showDrafts, which replaces or appends rows and moves pageNo forward.
 * The edit and delete actions and the delete result all act on the row at selectedIndex. A
 * DraftEvent on the event bus starts a refresh while the activity is registered, from initView
 * until onDestroy.
 */
package com.drabetro.client.ui.contribute.draft;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.databinding.ActivityDraftBinding;
import com.drabetro.client.event.DraftEvent;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.video.utils.ToastUtil;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.contribute.draft.DraftDeleteConfirmListener;
import app.contribute.draft.DraftItemChildClickListener;
import app.contribute.draft.DraftItemClickListener;
import app.contribute.draft.DraftView;
import app.contribute.draft.IDraftPresenter;
import app.ui.dialog.CommonDialog;
import app.ui.dialog.DeleteEditDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱
 */
public class DraftActivity extends BaseMvpActivity<IBasePresenter, ActivityDraftBinding> implements DraftView, OnRefreshLoadMoreListener, DeleteEditDialog.DeleteEditListener {

    public DraftAdapter adapter;
    /**
     * The next page to request, counting from 1; showDrafts advances it only after a non-empty
     * page.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Stays -1 until a row is chosen; it must point to a real row before onMoreAction or
     * showResult runs.
     */
    public int selectedIndex = -1;

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy so events stop once the activity is gone.
        EventBus.getDefault().register(this);
        binding.titleView.setTitle(R.string.drafts);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void initData() {
        adapter = new DraftAdapter();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_item_decoration));
        binding.rvDraft.addItemDecoration(dividerItemDecoration);
        binding.rvDraft.setAdapter(adapter);
        adapter.setOnItemClickListener(new DraftItemClickListener(this));
        adapter.setOnItemChildClickListener(new DraftItemChildClickListener(this));
        // First load asks for page 1, so showDrafts replaces the list.
        requestDrafts();
    }

    /**
     * The presenter from createPresenter is a DraftPresenter, which implements IDraftPresenter, so
     * this cast holds.
     */
    public final void requestDrafts() {
        ((IDraftPresenter) presenter).loadDrafts(pageNo, pageSize);
    }

    /**
     * Maps the draft's series to a release screen code: article 1, atlas and image 2, svideo 3;
     * any other series opens nothing.
     */
    public final void openDraft(ContributeReleaseEntity contributeReleaseEntity) {
        if ("article".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(this, 1, contributeReleaseEntity);
        } else if ("svideo".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(this, 3, contributeReleaseEntity);
        } else if ("atlas".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(this, 2, contributeReleaseEntity);
        } else if ("image".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(this, 2, contributeReleaseEntity);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (presenter == null) {
            return;
        }
        // Going back to page 1 makes showDrafts replace the rows instead of appending.
        this.pageNo = 1;
        requestDrafts();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (presenter == null) {
            return;
        }
        // pageNo already points past the last loaded page, so this asks for the next one.
        requestDrafts();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DraftEvent event) {
        // autoRefresh runs the refresh listener, which calls onRefresh and reloads from page 1.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showDrafts(List<ContributeReleaseEntity> data, int total) {
        // One callback serves both refresh and load-more, so both indicators are stopped whichever
        // one started the request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        // data must not be null. An empty page returns before pageNo++, so the same page is asked
        // for again next time. On a refresh it also clears the old rows.
        int currentSize = data.size();
        if (currentSize == 0) {
            if (pageNo == 1) {
                adapter.setList(data);
            }
            return;
        }
        if (pageNo == 1) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
        // After page 1 loads, pageNo becomes 2, so the next load-more asks for page 2.
        pageNo++;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new DraftPresenter(activity);
    }

    public void onMoreAction(int actionId) {
        // Action 1 opens the draft for editing and action 0 asks for confirmation before deleting;
        // other ids do nothing.
        if (actionId == 1) {
            //编辑
            if (adapter.getData() != null && adapter.getData().get(selectedIndex) != null) {
                openDraft((ContributeReleaseEntity) adapter.getData().get(selectedIndex));
            }
        } else if (actionId == 0) {
            //删除
            if (adapter.getData() != null && adapter.getData().get(selectedIndex) != null) {
                CommonDialog commonDialog = new CommonDialog(activity);
                commonDialog.title = getString(R.string.confirm_delete);
                // The delete runs only from the confirm callback, which is given this activity.
                commonDialog.confirmCallback = new DraftDeleteConfirmListener(this);
                commonDialog.show();
            }
        }
    }

    @Override
    public void showResult(boolean success, String msg) {
        ToastUtil.showToast(this, msg);
        if (success) {
            // The row goes only when the server reports success, and selectedIndex must still
            // point at the deleted draft.
            adapter.removeAt(selectedIndex);
        }
    }

}
