/*
 * Shows the task center screen: the user's avatar and points, a sign-in strip, and new-user and
 * daily task lists. Each onResume asks the presenter to load the task center. showTaskCenter fills
 * the screen from the result, ignores a null result, and asks the presenter to sign in when the
 * strip is shown but not yet checked. showSignResult then restyles the strip, shows a dialog with
 * the sign days and points from the result, and reloads the task center.
 */
package com.drabetro.client.ui.taskcenter;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.TaskCenterEntity;
import com.drabetro.client.data.model.TaskInfo;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityTaskCenterBinding;
import com.drabetro.client.ui.integral.IntegralActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.ui.dialog.SignHintDialog;
import app.taskcenter.ITaskCenterView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

public class TaskCenterActivity extends BaseMvpActivity<IBasePresenter, ActivityTaskCenterBinding> implements ITaskCenterView, View.OnClickListener {
    @Override
    public IBasePresenter createPresenter() {
        return new TaskCenterPresenter(activity);
    }

    @Override
    public void applyStatusBarStyle() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2F);
        BarParams barParams = immersionBar.getBarParams();
        // Full-screen mode lets content draw under the status bar, which is why initData pads the
        // scroll view by the status bar height.
        barParams.fullScreen = true;
        barParams.navigationBarEnable = false;
        immersionBar.init();
    }

    @Override
    public void initData() {
        binding.titleView.setThemeColor(R.color.white);
        binding.titleView.setTitle(R.string.task_sign_in);
        binding.ivIntegral.setOnClickListener(this);
        binding.tvIntegral.setOnClickListener(this);

        //设置头像
        UserInfo userInfo = AccountUtils.getUserInfo(activity);
        com.bumptech.glide.Glide.with(this)
                .load(userInfo.avatar)
                .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivUserAvatar);

        FrameLayout scrollView = binding.scrollView;
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        // Top padding is the title bar dimension plus the status bar height, so the content sits
        // below both bars.
        scrollView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_44) + statusBarHeight, 0, 0);
    }

    @Override
    public void showTaskCenter(TaskCenterEntity taskCenterEntity) {
        //页面基础数据加载
        if (taskCenterEntity == null) return;
        com.bumptech.glide.Glide.with(activity)
                .load(taskCenterEntity.background)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivTaskCenterBg);
        //签到组件初始化显示
        if (taskCenterEntity.showSignIn) {
            binding.signedInView.setVisibility(View.VISIBLE);
            binding.signedInView.bindData(taskCenterEntity.signInInfo);
        } else {
            binding.signedInView.setVisibility(View.GONE);
        }
        // Joining with an empty string turns the points value into text for setText.
        binding.tvIntegral.setText(taskCenterEntity.integral + "");
        TaskInfo taskInfo = taskCenterEntity.taskInfo;
        //新手任务组件初始化显示
        if (taskInfo != null) {
            // A section is shown only when its show flag is set and its list is non-null and
            // non-empty. When taskInfo itself is null, neither section's visibility is changed, so
            // both keep their previous state.
            if (!taskCenterEntity.showNewUser || taskInfo.newUserTasks == null || taskInfo.newUserTasks.size() == 0) {
                binding.newUserTask.setVisibility(View.GONE);
            } else {
                binding.newUserTask.setVisibility(View.VISIBLE);
                binding.newUserTask.bindData(getString(R.string.newbie_task), taskCenterEntity.taskInfo.newUserTasks, true);
            }
            //日常任务组件初始化显示
            if (!taskCenterEntity.showDaily || taskCenterEntity.taskInfo.dailyTasks == null || taskCenterEntity.taskInfo.dailyTasks.size() == 0) {
                binding.dailyTask.setVisibility(View.GONE);
            } else {
                binding.dailyTask.bindData(getString(R.string.daily_tasks), taskCenterEntity.taskInfo.dailyTasks, false);
                binding.dailyTask.setVisibility(View.VISIBLE);
            }
        }
        // Sign-in starts automatically only when sign-in info exists, the strip is shown, and
        // checked is false.
        if (taskCenterEntity.signInInfo != null && taskCenterEntity.showSignIn && !taskCenterEntity.signInInfo.checked) {
            ((TaskCenterContract.ITaskCenterPresenter) presenter).signIn();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The points icon and the points text both open the points screen.
        if (viewId == R.id.ivIntegral || viewId == R.id.tvIntegral) {
            Intent intent = new Intent(activity, IntegralActivity.class);
            AnimationUtil.setActivityAnimation(activity, intent, 0);
        }
    }

    @Override
    public void onResume() {
        // Loading on every resume refreshes points and task states after returning from another
        // screen, such as the points screen.
        super.onResume();
        ((TaskCenterContract.ITaskCenterPresenter) presenter).loadTaskCenter();
    }

    @Override
    public void showSignResult(SignEntity signEntity) {
        // A null result does nothing: no style change, no dialog and no reload.
        if (signEntity != null) {
            //签到成功改变样式
            binding.signedInView.setLastDaysStyle(signEntity);
            SignHintDialog dialog = new SignHintDialog(activity);
            dialog.signDays = signEntity.lastDays;
            dialog.integral = signEntity.integral;
            dialog.show();
            ((TaskCenterContract.ITaskCenterPresenter) presenter).loadTaskCenter();
        }
    }
}
