/*
 * Renders one news card for a two-column grid: a thumbnail sized to about half the screen, a video
 * badge or type tag, the title, source name and avatar, like and view counts, and a more button.
 * The thumbnail and column widths are fixed once in initView. bindData fills the views for each
 * entity and attaches card and more-button click listeners built from that entity.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.NewsGridItemBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.news.NewsItemHelper;
import app.ui.listener.NewsGridCardClickListener;
import app.ui.listener.NewsGridShareClickListener;

public class NewsGridItemView extends LinearLayout {

    private NewsGridItemBinding binding;
    private RelativeLayout.LayoutParams layoutParams;
    private NewsItemEntity entity;
    /**
     * Holds the qb_px_3 dimension in pixels; bindData uses it as the inner padding between the two
     * grid columns.
     */
    private int dp_6;

    public NewsGridItemView(Context context) {
        this(context, null);
    }

    public NewsGridItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private void initView() {
        setGravity(Gravity.CENTER);
        dp_6 = getResources().getDimensionPixelSize(R.dimen.qb_px_3);

        binding = NewsGridItemBinding.inflate(LayoutInflater.from(getContext()));
        View gridItemView = binding.getRoot();

        layoutParams = (RelativeLayout.LayoutParams) binding.ivThumb.getLayoutParams();
        // Width is half of the screen width left after subtracting the qb_px_46 dimension.
        layoutParams.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_46)) / 2;
        // Height keeps a 172:97 ratio. Example: a width of 517 gives 517*97/172 = 291. Multiplying
        // before dividing matters, because the integer quotient 97/172 alone would be 0.
        layoutParams.height = layoutParams.width * 97/172;
        binding.ivThumb.setLayoutParams(layoutParams);

        // The text column under the thumbnail gets the same width, so the card stays as wide as
        // its image.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.llGridItemView.setLayoutParams(linearLayoutParams);

        addView(gridItemView);
    }


    public void bindData(NewsItemEntity entity, int position) {
        // The field is assigned before the null check, so a null entity clears it while the views
        // keep their old content.
        this.entity = entity;
        if (entity == null) {
            return;
        }
        //根据position设置左右padding
        if (position % 2 == 0) {
            // Even positions sit in the left column and get padding on the right, odd ones the
            // opposite, so two neighbouring cards are separated by twice dp_6.
            binding.llGridItemView.setPadding(0, 0, dp_6, 0);
        } else {
            binding.llGridItemView.setPadding(dp_6, 0, 0, 0);
        }

        // Both video and svideo items show the play icon and duration in place of the tag row.
        if ("video".equals(entity.contentType) ||"svideo".equals(entity.contentType)) {
            binding.ivVideoIcon.setVisibility(VISIBLE);
            binding.tvVideoDuration.setVisibility(VISIBLE);
            binding.llTag.setVisibility(GONE);
        } else {
            binding.ivVideoIcon.setVisibility(GONE);
            binding.tvVideoDuration.setVisibility(GONE);
            binding.llTag.setVisibility(VISIBLE);
        }
        //设置类型标签
        NewsItemHelper.bindDurationLabel(getContext(), binding.tvTagIcon, binding.tvTagText, entity);


        // The same default image serves as the placeholder while loading and as the fallback on
        // error.
        Glide.with(getContext())
                .load(entity.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivThumb);
        // An empty or null avatar URL hides the avatar view instead of loading anything.
        if (TextUtils.isEmpty(entity.sourceAvatar)) {
            binding.ivAvatar.setVisibility(GONE);
        } else {
            Glide.with(getContext())
                    .load(entity.sourceAvatar)
                    .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                    .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivAvatar);
            binding.ivAvatar.setVisibility(VISIBLE);
        }

        binding.tvTitle.setText(entity.title);

        binding.tvVideoDuration.setText(entity.durationStr);

        // Counts pass through Common.friendlyPv before they are shown.
        binding.tvLike.setText(Common.friendlyPv(entity.likeCount));
        binding.tvWatch.setText(Common.friendlyPv(entity.viewCount));

        //来源
        binding.tvName.setText(entity.sourceAlias);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvMore, R.color.primaryText, R.string.txt_icon_more_vertical);
        // New listeners are attached on every bind, replacing those tied to the previous entity.
        setOnClickListener(new NewsGridCardClickListener(this, entity));
        binding.tvMore.setOnClickListener(new NewsGridShareClickListener(this, entity));
    }

}
