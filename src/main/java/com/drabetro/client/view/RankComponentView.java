/*
 * Shows a vertical list of at most ten ranked blog entries, one inflated row per entry. bindData
 * trims the list, clears any earlier rows and builds each row through createItemView with its
 * zero-based position. The first three positions show a background image in place of a number, and
 * later positions show their 1-based rank as text. Tapping a row opens the blog home page for that
 * entry's id.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.databinding.BlogRankListItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RankComponentView extends LinearLayout {

    /**
     * Upper bound on rows; longer lists are cut to their first ten entries.
     */
    private static final int MAX = 10;

    public RankComponentView(@NonNull Context context) {
        this(context, null);
    }

    public RankComponentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private View createItemView(BlogEntity item, int position) {
        BlogRankListItemBinding binding = BlogRankListItemBinding.inflate(LayoutInflater.from(getContext()));
        binding.llRankItemView.setPadding(0, 0, 0, 0);
        binding.tvAlias.setText(item.name);
        Glide.with(getContext()).load(item.avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                .into(binding.ivAvatar);
        // Cleared so the three image-backed positions show no number over their background.
        binding.tvRank.setText("");
        binding.getRoot().setOnClickListener(view -> ActivityUtils.startBlogHomePageActivity(getContext(), new Intent(), item.id));
        if (position == 0) {
            binding.tvRank.setBackgroundResource(R.mipmap.level_one);
        } else if (position == 1) {
            binding.tvRank.setBackgroundResource(R.mipmap.level_two);
        } else if (position == 2) {
            binding.tvRank.setBackgroundResource(R.mipmap.level_three);
        } else {
            // Position 3 shows "4"; the background is set to 0 so no image appears behind the
            // number.
            binding.tvRank.setText((position + 1) + "");
            binding.tvRank.setBackgroundResource(0);
        }

        // A null or empty integral falls back to the fixed text "100".
        binding.tvIntegral.setText(!TextUtils.isEmpty(item.integral) ? item.integral : "100");
        binding.llAttention.setVisibility(GONE);
        return binding.getRoot();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    public void bindData(List<BlogEntity> data) {
        // Null or empty input returns before removeAllViews, so rows from an earlier bind stay on
        // screen.
        if (data == null || data.size() == 0) {
            return;
        }

        if (data.size() > MAX) {
            // subList is a view backed by the caller's list, so that list must not change size
            // while the rows are built.
            data = data.subList(0, MAX);
        }

        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            BlogEntity item = data.get(i);
            View itemView = createItemView(item, i);
            addView(itemView);
        }
    }
}
