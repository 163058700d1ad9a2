/*
 * Shows the signed-in user's grade page. initData sets up the title bar, the task button, the
 * scroll listener and the user header, then asks the presenter to load degree data.
 * showGradeDetail, the GradeView method, fills the task sections, current level, privileges,
 * growth bar and upgrade text from one GradeDetailEntity, and may pop an upgrade dialog. The
 * presenter comes from createPresenter and is later cast to GradeContract.IGradePresenter, so
 * those two must stay in step.
 */
package com.drabetro.client.ui.level;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.DegreeInfo;
import com.drabetro.client.data.model.GradeDetailEntity;
import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityMyGradeBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.dialog.LevelUpgradeDialog;
import app.level.GradeView;
import app.level.GradeScrollListener;
import app.level.GradeTaskCenterClickListener;

import java.util.ArrayList;

public class MyGradeActivity extends BaseMvpActivity<IBasePresenter, ActivityMyGradeBinding> implements GradeView {

    /**
     * Pixel size of the qb_px_44 dimension, resolved once in initView and public so code outside
     * this class can read it.
     */
    public int dimenPx44;

    @Override
    public void initView() {
        super.initView();
        dimenPx44 = getResources().getDimensionPixelSize(R.dimen.qb_px_44);
    }

    @Override
    public IBasePresenter createPresenter() {
        // initData casts this presenter to GradeContract.IGradePresenter, which MyGradePresenter
        // implements, so returning another type here would make that cast fail.
        return new MyGradePresenter(activity);
    }

    @Override
    public void showGradeDetail(GradeDetailEntity entity) {
        // A null entity leaves every view as it was.
        if (entity == null) {
            return;
        }
        // Each task section shows only when its list is non-null and non-empty, and is hidden
        // otherwise.
        if (entity.taskInfo != null && entity.taskInfo.newUserTasks != null && entity.taskInfo.newUserTasks.size() != 0) {
            binding.newUserTask.setVisibility(View.VISIBLE);
            binding.newUserTask.bindData(getString(R.string.newbie_task), entity.taskInfo.newUserTasks);
        } else {
            binding.newUserTask.setVisibility(View.GONE);
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(entity.background).error(R.mipmap.grade_top_bg)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivMyGradeTopBg);
        if (entity.taskInfo != null && entity.taskInfo.dailyTasks != null && entity.taskInfo.dailyTasks.size() != 0) {
            binding.dailyTask.setVisibility(View.VISIBLE);
            binding.dailyTask.bindData(getString(R.string.daily_tasks), entity.taskInfo.dailyTasks);
        } else {
            binding.dailyTask.setVisibility(View.GONE);
        }
        // Current degree number, defaulting to 1 when the degree list is missing or currentIndex
        // is past its end; it drives the privilege view and the next-level text below.
        int i = 1;
        if (entity.degrees != null && entity.currentIndex < entity.degrees.size()) {
            DegreeInfo degreeInfo = entity.degrees.get(entity.currentIndex);

            i = degreeInfo.degree;
            binding.tvLevel.setText("Lv  " + degreeInfo.degree);
            binding.tvDegreeName.setText(degreeInfo.alias);
            Glide.with(activity).load(degreeInfo.pic).into(binding.ivDegreeIcon);
            // The upgrade dialog appears only when popupUpgrade is set and the current degree was
            // found.
            if (entity.popupUpgrade) {
                LevelUpgradeDialog levelUpgradeDialog = new LevelUpgradeDialog(activity);
                levelUpgradeDialog.levelText = degreeInfo.alias;
                levelUpgradeDialog.show();
            }
        }
        // Rewards of all degrees are flattened into one list in degree order and passed with the
        // current degree; the list stays null when there are no degrees.
        ArrayList<Rewards> rewardsArrayList = null;
        if (entity.degrees != null && entity.degrees.size() != 0) {
            rewardsArrayList = new ArrayList<>();
            for (int j1 = 0; j1 < entity.degrees.size(); j1++) {
                rewardsArrayList.addAll(entity.degrees.get(j1).rewards);
            }
        }
        binding.userPrivilegeView.bindData(rewardsArrayList, i);
        binding.pbLevel.setMax(entity.nextGrowth);
        binding.pbLevel.setProgress(entity.growth);

        if (entity.isTop) {
            binding.tvLevelProgress.setText(R.string.you_have_reached_the_highest_level);
            binding.tvUpgradeToNextLevel.setVisibility(View.GONE);
        } else {
            // Example: growth 30, nextGrowth 100 and degree 3 give "30/100", and the upgrade text
            // is filled with 70 remaining and target level 4.
            binding.tvLevelProgress.setText(entity.growth + "/" + entity.nextGrowth);
            binding.tvUpgradeToNextLevel.setVisibility(View.VISIBLE);
            binding.tvUpgradeToNextLevel.setText(String.format(getString(R.string.upgrade_to_the_next_level), entity.nextGrowth - entity.growth, i + 1));
        }

        ViewUtils.setBackground(activity, binding.tvDegreeName, 0, R.color.secondGapLine, R.color.secondGapLine, 100, 0);

        // The placeholder shows when taskInfo is null or both task lists are null; lists that are
        // present but empty hide their sections above and still keep this placeholder hidden.
        if (entity.taskInfo == null || entity.taskInfo.dailyTasks == null && entity.taskInfo.newUserTasks == null) {
            binding.noTaskContent.setVisibility(View.VISIBLE);
        } else {
            binding.noTaskContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.my_grade);
        binding.titleView.setBackgroundColor(ContextCompat.getColor(activity, R.color.primaryBackground));
        // The title gets an opaque background colour whose drawable alpha is then set to 0, so it
        // starts fully transparent.
        binding.titleView.getBackground().setAlpha(0);
        ViewUtils.setBackground(activity, binding.noTaskContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        // The button is visible only when the task center is available, but its click listener is
        // attached either way.
        if (AccountUtils.isTaskCenterAvailable(activity)) {
            binding.tvDoTask.setVisibility(View.VISIBLE);
        } else {
            binding.tvDoTask.setVisibility(View.GONE);
        }
        binding.tvDoTask.setOnClickListener(new GradeTaskCenterClickListener(this));
        binding.scrollView.setOnScrollChangeListener(new GradeScrollListener(this));
        // Top padding is the status bar height plus qb_px_54, which keeps content below the
        // transparent title area; bottom padding is qb_px_80.
        binding.llContent.setPadding(0, StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_54), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_80));
        UserInfo userInfo = AccountUtils.getUserInfo(activity);
        binding.tvUserName.setText(userInfo.alias);
        ((RequestBuilder) Glide.with(this).load(userInfo.avatar).placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))).into(binding.ivUserAvatar);
        ((GradeContract.IGradePresenter) presenter).loadDegrees();
    }
}
