/*
 * Shows paginated task search results for one category and keyword, and lets the user pick a video
 * from the gallery for a task. initPresenter reads the category and keyword from the arguments and
 * registers the gallery launcher. loadData sets up the adapter, its click listeners and retry,
 * then requests page 1. showSearchResult replaces the list on page 1, appends on later pages and
 * advances page. Permission results go through EasyPermissions, which calls onPermissionsGranted
 * to open the gallery or onPermissionsDenied to point the user to app settings.
 */
package com.drabetro.client.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.adapter.TaskSearchAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import app.search.listener.SearchResultView;
import app.search.listener.TaskItemClickListener;
import app.search.listener.TaskParticipateClickListener;
import app.search.listener.TaskRetryListener;
import app.search.listener.TaskVideoPickCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

/**
 * 任务搜索结果
 */
public class SearchTaskFragment extends BaseMvpFragment<FragmentSearchBinding, IBasePresenter> implements
        OnRefreshLoadMoreListener,
        SearchResultView, PermissionCallbacks {
    /**
     * Registered in initPresenter and used in onPermissionsGranted; the picked result goes to
     * TaskVideoPickCallback.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Created in loadData, so it is null until loadData has run.
     */
    public TaskSearchAdapter taskAdapter;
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
        return new SearchPresenter(hostActivity);
    }

    @Override
    public void showSearchResult(SearchEntity searchEntity) {
        // An empty page after page 1 leaves the list and page unchanged, so the next load-more
        // repeats the same request.
        if (searchEntity == null || searchEntity.topics == null || searchEntity.topics.size() == 0) {
            if (page == 1) {
                binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT, R.string.search_hint, 0);
            }
        } else {
            binding.loadingView.setLoadSuccessLayout();
            switch (page) {
                case 1:
                    taskAdapter.setList(searchEntity.topics);
                    break;
                default:
                    taskAdapter.addData(searchEntity.topics);
                    break;
            }
            // Load-more stops only when the total exactly equals the rows held. For example, with
            // a count of 40, it stops after two pages of 20.
            if (searchEntity.count == taskAdapter.getItemCount()) {
                binding.smartRefreshLayout.setNoMoreData(true);
            }
            // Moves on to the next page only after rows have arrived.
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
        // Finishes both indicators, because this code does not track which one started the
        // request.
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first makes showSearchResult replace the list instead of appending to it.
        page = 1;
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    //权限已授予，打开相册
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Needs galleryLauncher, which was registered in initPresenter.
        ActivityUtils.openGallery(galleryLauncher);
    }

    @Override
    public void loadData() {
        //刷新控件开启下拉刷新事件
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter's row layout is given here; it keeps the search keyword for its rows.
        taskAdapter = new TaskSearchAdapter(R.layout.task_provider_left_item);
        taskAdapter.keyword = keyword;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        taskAdapter.setOnItemClickListener(new TaskItemClickListener(this));
        // Child-view taps inside a row, such as a participate control, go to a separate listener
        // from whole-row taps.
        taskAdapter.setOnItemChildClickListener(new TaskParticipateClickListener(this));
        binding.recyclerView.setAdapter(taskAdapter);
        binding.loadingView.setLoadingLayout();
        // Retry on the loading view is handled through this fragment.
        binding.loadingView.setLoadClickListener(new TaskRetryListener(this));
        ((SearchContract.ISearchPresenter) presenter).search(category.isMp, page, pageSize, categoryKey, keyword);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (MenuEntity) bundle.getSerializable("searchCategory");
            keyword = bundle.getString("keyword");
            categoryKey = category != null ? category.key : "";
        }
        // AndroidX requires registerForActivityResult to run before the fragment is started, so
        // this has to stay in early setup.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskVideoPickCallback(this));
    }

    //权限被拒绝且不再询问时，引导去设置页
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // True if any denied permission no longer shows a rationale, for example after the user
        // chose not to be asked again.
        boolean denied = false;
        for (String perm : perms) {
            if (!shouldShowRequestPermissionRationale(perm)) {
                denied = true;
                break;
            }
        }
        if (denied) {
            Context context = hostActivity;
            String title = context.getString(R.string.file_read_write_permission);
            // TextUtils.isEmpty(null) is always true, so the rationale and both button labels
            // always come from string resources.
            String rationale = TextUtils.isEmpty(null) ? context.getString(R.string.rationale_ask_again) : null;
            // Uses the file read/write permission title unless that string is empty.
            String dialogTitle = TextUtils.isEmpty(title) ? context.getString(R.string.title_settings_dialog) : title;
            String positive = TextUtils.isEmpty(null) ? context.getString(android.R.string.ok) : null;
            String negative = TextUtils.isEmpty(null) ? context.getString(android.R.string.cancel) : null;

            // Shows the EasyPermissions app-settings dialog so the user can grant the permission
            // by hand.
            new AppSettingsDialog.Builder(hostActivity).setRationale(rationale).setTitle(dialogTitle).setPositiveButton(positive).setNegativeButton(negative).setRequestCode(16061).build().show();
        }
    }
}
