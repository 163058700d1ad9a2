/*
 * Builds a vertical column with a styled title followed by one inflated row per task. Each row
 * shows the task image loaded with Glide, its name and "+" with its growth reward. bindData
 * rebuilds every child on each call and hides the whole view when the list is null or empty.
 */
package com.drabetro.client.view;

import android.content.Context;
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
import com.drabetro.client.databinding.LevelTaskItemBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class LevelTaskView extends LinearLayout {
    /**
     * Created once and re-added after each removeAllViews.
     */
    private TextView titleView;

    public LevelTaskView(Context context) {
        this(context, null);
    }

    public LevelTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * Sets the background through ViewUtils with the level background colour, centres the children
     * vertically and adds top padding. It then styles the title at 16dp with a font resource.
     */
    private void initView() {
        ViewUtils.setBackground(getContext(), this,
                0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.qb_px_18), 0, 0);
        titleView = new TextView(getContext());
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.getPaint().setTypeface(ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_medium));
    }

    public void bindData(String title, List<TaskInfoDetail> list) {
        // Clearing first detaches titleView, so adding it again does not throw
        // IllegalStateException for a view that already has a parent.
        removeAllViews();
        titleView.setText(title);
        addView(titleView);
        // The title text is still set, but the whole view is hidden.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            TaskInfoDetail taskInfo = list.get(i);
            LevelTaskItemBinding binding = LevelTaskItemBinding.inflate(LayoutInflater.from(getContext()));
            // Only the last row hides its divider; with three tasks, rows 0 and 1 keep theirs.
            if (i == list.size() - 1) {
                binding.gapLine.setVisibility(GONE);
            }
            Glide.with(getContext()).load(taskInfo.pic)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1)).into(binding.ivTaskThumb);
            binding.tvTaskName.setText(taskInfo.name);
            // Prefixes the reward with a plus sign, so a reward of 20 shows as "+20".
            binding.tvGrowthValue.setText("+" + taskInfo.rewardGrowth);
            addView(binding.getRoot());
        }

    }


}
