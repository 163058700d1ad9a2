/*
 * Shows a task's header and two tabs, newest and hottest, each backed by a TaskDetailFragment. The
 * header is not loaded here; it is filled from TaskEvent messages that the tab fragments post on
 * the EventBus. initView must run before initData because it sets taskId and menus. The activity
 * is registered on the bus in initView and unregistered in onDestroy. It also handles storage
 * permission results, opening the gallery through the result launcher when access is granted.
 */
package com.drabetro.client.ui.task.taskdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.databinding.ActivityTaskDetailBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.Common;
import com.drabetro.common.NightModeUtil;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.event.TaskEvent;
import app.task.detail.TaskLoginClickListener;
import app.task.detail.TaskReleaseResultCallback;
import app.task.detail.TaskShareClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

public class TaskDetailActivity extends BaseActivity<ActivityTaskDetailBinding>
        implements
        PermissionCallbacks {

    /**
     * Read from the "taskId" intent extra and passed to every tab; stays null if the extra is
     * missing.
     */
    public String taskId;
    /**
     * Tab ids "0" and "1"; the same list drives both the tab indicator and the page count.
     */
    public List<MenuEntity> menus;
    /**
     * Registered during initView, since AndroidX only accepts launcher registration before the
     * activity is started.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds the last details received from a tab, used by the click listeners that get this
     * activity.
     */
    public TaskDetailEntity taskDetail;

    @Override
    public void initView() {
        if (getIntent() != null) {
            taskId = getIntent().getStringExtra("taskId");
        }
        // Must be registered before the fragments load, or the first TaskEvent would be missed.
        EventBus.getDefault().register(this);

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new TaskReleaseResultCallback(this));
        menus = new ArrayList<>();
        menus.add(new MenuEntity("0", getString(R.string.newest)));
        menus.add(new MenuEntity("1", getString(R.string.hottest)));
    }

    @Override
    public void initData() {
        // The header background follows night mode.
        if (NightModeUtil.isDark(activity)){
            binding.ivTaskDetailTop.setImageResource(R.mipmap.home_top_bg_dark);
        }else {
            binding.ivTaskDetailTop.setImageResource(R.mipmap.home_top_bg);
        }
        binding.titleView.setBackgroundColor(Color.TRANSPARENT);
        binding.tabIndicator.setIndicatorColor(ContextCompat.getColor(activity, R.color.themeColor));
        binding.tabIndicator.showIndicator(true);
        // Binds the tabs to the pager, so tapping a tab and swiping stay in step.
        binding.tabIndicator.init(activity, menus, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        // Passing the same menus list keeps the tab count and the fragment count equal.
        TaskDetailAdapter adapter = new TaskDetailAdapter(getSupportFragmentManager(), menus, taskId);
        binding.viewPager.setAdapter(adapter);

        binding.llPublish.setOnClickListener(new TaskLoginClickListener(this));

        binding.titleView.getMoreView().setVisibility(View.VISIBLE);
        binding.titleView.getMoreView().setOnClickListener(new TaskShareClickListener(this));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reached through EasyPermissions once every requested permission is granted.
        ActivityUtils.openGallery(resultLauncher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep posting to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskEvent event) {
        if (event == null) return;
        // 10008 shows the deleted-content state and leaves the header untouched. Any other event
        // ends the loading state; one that carries details also fills the header and shows the
        // publish button.
        if (event.position == 10008) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.CONTENT_DELETE);
        } else {
            binding.loadingView.setLoadSuccessLayout();
            if (event.taskDetail == null) return;
            binding.llPublish.setVisibility(View.VISIBLE);
            taskDetail = event.taskDetail;
            binding.tvTaskName.setText(taskDetail.name);
            // Counts are shown through Common.friendlyPv rather than as raw numbers.
            binding.tvParticipantNumber.setText(Common.friendlyPv(taskDetail.userCount));
            binding.tvPhotographerWorks.setText(Common.friendlyPv(taskDetail.count));
            binding.tvWorksViews.setText(Common.friendlyPv(taskDetail.readCount));
            binding.tvBrief.setText(taskDetail.brief);

            // DiskCacheStrategy.RESOURCE caches only the decoded and transformed image, not the
            // original download.
            Glide
                    .with(this)
                    .load(taskDetail.thumb)
                    .placeholder(ImageHelper.getDrawable(this, R.mipmap.icon_default_1_1))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivTaskThumb);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions turn the raw result into an onPermissionsGranted or
        // onPermissionsDenied call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) { // This will display a dialog directing them to enable the permission in app settings.
            Context context = activity;
            String title = context.getString(R.string.file_read_write_permission);
            String rationale = context.getString(R.string.rationale_ask_again);
            // Falls back to the generic settings title if the permission string resolves to empty.
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.title_settings_dialog);
            }
            String positiveButton = context.getString(android.R.string.ok);
            String negativeButton = context.getString(android.R.string.cancel);
            // When no permission is permanently denied, nothing is shown, and the user can be
            // asked again later.
            new AppSettingsDialog.Builder(activity).setRationale(rationale).setTitle(title).setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(16061).build().show();
        }
    }
}
