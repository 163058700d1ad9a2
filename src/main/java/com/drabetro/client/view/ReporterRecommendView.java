/*
 * Shows a horizontally scrolling strip of reporter cards. Every card sits inside one inner
 * LinearLayout, which initView creates once. bindData replaces that layout's children, gives each
 * card a width of a quarter of the screen after padding, and shows the fan count or a no-fans
 * message. Tapping a card opens the blog home page for that entry's id.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.databinding.ReporterRecommendItemViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.Helper.DataHelper;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class ReporterRecommendView extends HorizontalScrollView {

    /**
     * Kept for inflation, resources and click handling in bindData.
     */
    private Context context;
    /**
     * The scroll view's only direct child; each card is added here, never to the scroll view
     * itself.
     */
    private LinearLayout mLinearLayout;

    public ReporterRecommendView(Context context) {
        this(context, null);
    }

    public ReporterRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen.qb_px_12), 0, 0, 0);
        addView(mLinearLayout);
        setHorizontalScrollBarEnabled(false);
    }

    public void bindData(List<BlogEntity> list) {

        // Null or empty input keeps the cards from the previous bind.
        if (list == null || list.size() == 0) {
            return;
        }

        // With a 1080-pixel screen and a 48-pixel dimension, each card is (1080 - 48) / 4 = 258
        // pixels wide, so about four cards fit across.
        int width = (DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_48)) / 4;
        mLinearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            BlogEntity item = list.get(i);
            ReporterRecommendItemViewBinding binding = ReporterRecommendItemViewBinding.inflate(LayoutInflater.from(context));
            Glide.with(context).load(item.avatar).into(binding.ivThumb);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right padding lies inside the computed width and makes the gap between cards.
            binding.llReporter.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.qb_px_8), 0);
            binding.llReporter.setLayoutParams(params);
            binding.tvUserName.setText(item.name);
            // A zero or negative count shows the no-fans string instead of a number.
            if (item.fansCount > 0) {
                binding.tvFans.setText(DataHelper.formatFansNum(item.fansCount) + context.getString(R.string.fans_focus));
            } else {
                binding.tvFans.setText(context.getString(R.string.no_fans_focus));
            }

            binding.getRoot().setOnClickListener(v -> ActivityUtils.startBlogHomePageActivity(context, new Intent(), item.id));
            mLinearLayout.addView(binding.getRoot());
        }
    }
}
