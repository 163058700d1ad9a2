/*
 * Renders a card that lists tasks under a title. Each bindData call rebuilds the children, adding
 * the shared title TextView first and then one inflated TaskCenterItemBinding row per task. Each
 * row shows the name, thumbnail and progress, plus a completion count prefixed by a localized
 * period label. It also shows a state label and up to three colored reward lines built by
 * setReward. The detail flag hides the per-task progress row and the period count, and an empty or
 * null list hides the whole card.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.drabetro.client.data.model.TaskInfoDetail;
import com.drabetro.client.databinding.TaskCenterItemBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

import app.ui.listener.TaskCenterClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;
import java.util.List;

public class TaskCenterView extends LinearLayout {
    private TextView titleView;
    /**
     * Maps a task's period key to its localized prefix; initData fills only the day, week and
     * month keys.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    public TaskCenterView(Context context) {
        this(context, null);
    }

    private void initData() {
        hashMap.put("day", getContext().getString(R.string.today));
        hashMap.put("week", getContext().getString(R.string.this_week));
        hashMap.put("month", getContext().getString(R.string.this_month));
    }

    /**
     * Styles the card and prepares the title view. The title is not added here; each bindData call
     * adds it after removeAllViews.
     */
    private void initView() {
        ViewUtils.setBackground(getContext(), this, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_18), 0, 0);

        titleView = new TextView(getContext());
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setGravity(Gravity.START);
        titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_15), 0, 0, 0);
        titleView.getPaint().setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_medium));
    }

    /**
     * initView must run before bindData, since bindData sets text on titleView.
     */
    public TaskCenterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
        initView();
    }

    /**
     * Builds the three reward lines. For each one, the resource string is formatted with the
     * reward number, and then the characters "+N" are colored with the theme color. For example, a
     * rewardGrowth of 5 is searched as "+5", giving a two-character span that starts where the
     * text was found.
     */
    private void setReward(TaskInfoDetail taskInfoDetail, boolean full, TaskCenterItemBinding binding) {
        String growth = getContext().getString(R.string.task_growth);
        String integral = getContext().getString(R.string.task_integral);
        String blogOrInterest = getContext().getString(R.string.blog_integral);
        growth = String.format(growth, taskInfoDetail.rewardGrowth);
        integral = String.format(integral, taskInfoDetail.rewardIntegral);
        blogOrInterest = String.format(blogOrInterest, taskInfoDetail.rewardMpIntegral);
        SpannableStringBuilder growthBuilder = new SpannableStringBuilder(growth);
        SpannableStringBuilder integralBuilder = new SpannableStringBuilder(integral);
        SpannableStringBuilder blogOrInterestBuilder = new SpannableStringBuilder(blogOrInterest);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.themeColor));
        //成长值
        int growthIndex = growth.indexOf("+" + taskInfoDetail.rewardGrowth);
        // The span end is the start plus the length of "+" joined with the number, so a reward of
        // 120 covers four characters.
        growthBuilder.setSpan(colorSpan, growthIndex, growthIndex + new StringBuilder("+").append(taskInfoDetail.rewardGrowth).toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvGrowthValue.setText(growthBuilder);

        //积分
        int integralIndex = integral.indexOf("+" + taskInfoDetail.rewardIntegral);
        integralBuilder.setSpan(colorSpan, integralIndex, integralIndex + new StringBuilder("+").append(taskInfoDetail.rewardIntegral).toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvIntegralValue.setText(integralBuilder);

        //博贡值，兴趣值
        int blogOrInterestIndex = blogOrInterest.indexOf("+" + taskInfoDetail.rewardMpIntegral);
        blogOrInterestBuilder.setSpan(colorSpan, blogOrInterestIndex, blogOrInterestIndex + new StringBuilder("+").append(taskInfoDetail.rewardMpIntegral).toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvBlogValue.setText(blogOrInterestBuilder);
        // Each line is hidden when its reward is zero; this check comes after the text has been
        // set.
        if (taskInfoDetail.rewardGrowth == 0) {
            binding.tvGrowthValue.setVisibility(GONE);
        }
        if (taskInfoDetail.rewardIntegral == 0) {
            binding.tvIntegralValue.setVisibility(GONE);
        }
        if (taskInfoDetail.rewardMpIntegral == 0) {
            binding.tvBlogValue.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds every row from the list on each call, so earlier rows, bindings and click listeners
     * are dropped and none is reused.
     */
    public void bindData(String title, List<TaskInfoDetail> list, boolean detail) {
        removeAllViews();
        titleView.setText(title);
        // Re-added after removeAllViews so the title is always the first child.
        addView(titleView);
        // The title is still added, but the whole card is hidden when there are no tasks.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                TaskInfoDetail taskInfoDetail = list.get(i);
                TaskCenterItemBinding binding = TaskCenterItemBinding.inflate(LayoutInflater.from(getContext()));
                // The last row omits its divider line.
                if (i == list.size() - 1) {
                    binding.gapLine.setVisibility(GONE);
                }

                // Progress is shown only outside detail mode and when targetValue is not 1; for
                // example, targetValue 3 with currentValue 1 fills the bar to one third.
                if (detail || taskInfoDetail.targetValue == 1) {
                    binding.llPerTaskProgress.setVisibility(GONE);
                } else {
                    binding.llPerTaskProgress.setVisibility(VISIBLE);
                    binding.pbTask.setMax(taskInfoDetail.targetValue);
                    binding.pbTask.setProgress(taskInfoDetail.currentValue);
                }

                // Finished tasks get grey text on a background built from color_9E9E9E and
                // transparent, and no click listener. Unfinished tasks get white text on a
                // themeColor background, and a click hands this task to TaskCenterClickListener.
                if (taskInfoDetail.finished) {
                    binding.tvTaskTimes.setVisibility(VISIBLE);
                    ViewUtils.setBackground(getContext(), binding.tvTaskState, getResources().getDimensionPixelSize(R.dimen.qb_px_1), R.color.color_9E9E9E, R.color.transparent, 100);
                    binding.tvTaskState.setText(R.string.finished);
                    binding.tvTaskState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9E9E9E));
                } else {
                    binding.tvTaskState.setText(R.string.to_complete);
                    binding.tvTaskState.setOnClickListener(new TaskCenterClickListener(this, taskInfoDetail));
                    binding.tvTaskState.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ViewUtils.setBackground(getContext(), binding.tvTaskState, 0, R.color.themeColor, R.color.themeColor, 100);
                }
                // Made visible for both states; the detail flag below hides it again.
                binding.tvTaskTimes.setVisibility(VISIBLE);
                String per = String.format(getContext().getString(R.string.per_task_times), taskInfoDetail.completeTimes, taskInfoDetail.rewardTimes);
                // The text is the period prefix from hashMap followed by completeTimes and
                // rewardTimes formatted with per_task_times.
                binding.tvTaskTimes.setText(hashMap.get(taskInfoDetail.period) + per);
                if (detail) binding.tvTaskTimes.setVisibility(GONE);
                // A targetType of 1 formats the current and target values as times; any other type
                // uses the duration format.
                if (taskInfoDetail.targetType == 1) {
                    binding.tvPerTaskTimes.setText(String.format(getContext().getString(R.string.per_task_times), taskInfoDetail.currentValue, taskInfoDetail.targetValue));
                } else {
                    binding.tvPerTaskTimes.setText(String.format(getContext().getString(R.string.per_task_duration), taskInfoDetail.currentValue, taskInfoDetail.targetValue));
                }
                // The detail flag is passed on as full. After this, Glide loads pic into the
                // thumbnail, using the default square image as a placeholder.
                setReward(taskInfoDetail, detail, binding);
                ((RequestBuilder) Glide.with(getContext())
                        .load(taskInfoDetail.pic).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1)))
                        .into(binding.ivTaskThumb);
                binding.tvTaskName.setText(taskInfoDetail.name);
                // Rows are appended in list order below the title.
                addView(binding.getRoot());
            }
        }
    }

}
