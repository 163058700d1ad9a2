/*
 * Renders a news list item with up to three equally sized thumbnails, a title, source, date,
 * follow button, read count and hot icon. bindData takes a NewsItemEntity and sets the child views
 * from it, sizing the three image slots from the screen width before anything loads. If the entity
 * has no style data, bindData returns early and leaves the images, live tag, shadow and highlight
 * as they were. Whether the read count and hot icon appear depends on the app-wide HotSetting.
 * Follow state changes later through followResult, which updates the stored entity.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.HighLightEntity;
import com.drabetro.client.data.model.HotSetting;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Style;
import com.drabetro.client.databinding.ThreePicItemViewBinding;
import com.drabetro.client.utils.Helper.DataHelper;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.AppConfigManager;
import app.news.NewsItemHelper;
import app.ui.listener.ThreePicFollowClickListener;

public class ThreePicItemView extends BaseNewsItemView<NewsItemEntity> {

    private ThreePicItemViewBinding binding;
    private NewsItemEntity entity;

    public ThreePicItemView(@NonNull Context context) {
        this(context, null);
    }

    public ThreePicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        // Inflated without a parent and then added as this view's child.
        binding = ThreePicItemViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void bindData(final NewsItemEntity entity) {
        // Kept so that followResult can update the follow flag of the same entity.
        this.entity = entity;
        // Recomputed on every bind, before any image request, so Glide loads into slots that
        // already have their final size.
        setPicLayoutParams(binding.ivImgLeft);
        setPicLayoutParams(binding.ivImgMiddle);
        setPicLayoutParams(binding.ivImgRight);
        Context context = getContext();
        NewsItemHelper.bindContentTypeLabel(context, binding.tvTag, binding.tvTagIcon, binding.tvTagText, entity);

        if (entity.isTop) {
            binding.tvTop.setVisibility(VISIBLE);
        } else {
            binding.tvTop.setVisibility(GONE);
        }

        // The avatar and follow button appear only for entities flagged mp, and hideFollowBtn can
        // still hide the button.
        if (entity.mp) {
            binding.ivUserAvatar.setVisibility(VISIBLE);
            // DiskCacheStrategy.ALL keeps both the source and the transformed avatar on disk; the
            // default user icon shows until the load completes.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(entity.sourceAvatar)
                    .placeholder(ImageHelper.getDrawable(getContext(),R.mipmap.default_user_icon)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(binding.ivUserAvatar);
            if(entity.hideFollowBtn){
                binding.tvAttention.setVisibility(GONE);
            }else{
                binding.tvAttention.setVisibility(VISIBLE);
            }
        } else {
            binding.ivUserAvatar.setVisibility(GONE);
            binding.tvAttention.setVisibility(GONE);
        }

        // Text and colour are set whatever the button's visibility, so the state is already
        // correct if the button is shown later.
        if(entity.isFollow){
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        }else{
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }

        if (TextUtils.isEmpty(entity.sourceAlias)) {
            binding.tvSource.setVisibility(GONE);
        } else {
            binding.tvSource.setVisibility(VISIBLE);
            binding.tvSource.setText(entity.sourceAlias);
        }

        // Topic items never show the hot icon or the read count.
        if("topic".equals(entity.contentType)){
            binding.ivHot.setVisibility(GONE);
            binding.txtReadCount.setVisibility(GONE);
        }else{
            HotSetting hotSetting = AppConfigManager.getInstance().getHotSetting(getContext());
            if(hotSetting != null){

                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext())
                        .load(hotSetting.hot_log)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder.into(binding.ivHot);

                // The formatted count is set before the visibility decision, so it is filled in
                // even when it ends up hidden.
                binding.txtReadCount.setText(DataHelper.formatReadNum(entity.viewCount));
                // With show_read_count off, both the count and the icon are hidden. With show_hot
                // off, the count is grey and the icon hidden. With both on, reaching hot_limit
                // turns the count red and shows the icon: for hot_limit 10000, a viewCount of
                // 10000 is hot and 9999 is not.
                if(hotSetting.show_read_count) {
                    if(hotSetting.show_hot){
                        if(hotSetting.hot_limit <= entity.viewCount) {
                            binding.txtReadCount.setVisibility(VISIBLE);
                            binding.ivHot.setVisibility(VISIBLE);
                            binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f54343));
                        }else{
                            binding.txtReadCount.setVisibility(VISIBLE);
                            binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                            binding.ivHot.setVisibility(GONE);
                        }
                    }else{
                        binding.txtReadCount.setVisibility(VISIBLE);
                        binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                        binding.ivHot.setVisibility(GONE);
                    }
                }else{
                    binding.ivHot.setVisibility(GONE);
                    binding.txtReadCount.setVisibility(GONE);
                }
            }else{
                binding.ivHot.setVisibility(GONE);
                binding.txtReadCount.setVisibility(GONE);
            }
        }

        binding.tvDate.setText(entity.publishAtStr);

        String title = entity.title;

        // Read items get the dimmer quaternary colour, so already-seen titles stand out from new
        // ones.
        if (entity.isRead) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        if("topic".equals(entity.contentType)){
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_special_tag);
            // The topic tag image is sized to 28 by 18 dp, converted to pixels for this device.
            drawable.setBounds(0, 0, (int)DeviceUtils.dp2px(getContext().getResources(), 28), (int)DeviceUtils.dp2px(getContext().getResources(), 18));
            // The "# " prefix gives the image span a character to replace. The span covers index 0
            // only, so the space stays as a gap between the tag and the title.
            builder.insert(0, "# ");
            builder.setSpan(new VerticalImageSpan(drawable),0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvTitle.setText(builder);
        }else{
            binding.tvTitle.setText(title);
        }

        ViewUtils.setBackground(getContext(), binding.llThreePic,
                0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);

        // A new listener is made on each bind so that it carries the current entity.
        binding.tvAttention.setOnClickListener(new ThreePicFollowClickListener(this,entity));

        Style style = entity.style;
        // A missing style or a missing data list ends binding here, before the image, live-tag and
        // highlight steps.
        if (style == null || style.data == null)
            return;
        //cover
        if (style.data.size() == 1) {
            setPicInfo(binding.ivImgLeft, style.data.get(0));
            clearPic(binding.ivImgMiddle);
            clearPic(binding.ivImgRight);
        } else if (style.data.size() == 2) {
            setPicInfo(binding.ivImgLeft, style.data.get(0));
            setPicInfo(binding.ivImgMiddle, style.data.get(1));
            clearPic(binding.ivImgRight);
        } else if (style.data.size() > 2) {
            setPicInfo(binding.ivImgLeft, style.data.get(0));
            setPicInfo(binding.ivImgMiddle, style.data.get(1));
            setPicInfo(binding.ivImgRight, style.data.get(2));
        }

        binding.liveTagView.setVisibility("live".equals(entity.contentType) ? VISIBLE : GONE);
        // The shadow overlay is hidden for live and article items and shown for every other
        // content type.
        binding.ivShadow.setVisibility(("live".equals(entity.contentType)
                || "article".equals(entity.contentType)) ? GONE : VISIBLE);

        if ("live".equals(entity.contentType)) {
            binding.liveTagView.bindData(entity.liveStatus);
        }

        HighLightEntity highLightEntity = entity.highlight;
        // The highlight is applied last, after the title text, including any topic tag, has been
        // set.
        if (highLightEntity != null) {
            ViewUtils.setTitleHighLight(binding.tvTitle, highLightEntity.title);
        }
    }

    private void setPicLayoutParams(ImageView imageView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_44);
        // Each slot gets a third of the screen width minus the margin dimension, at a 4:3 ratio.
        // For example, a 1080 px screen with a 44 px margin gives (1080 - 44) / 3 = 345 px wide
        // and 345 * 3 / 4 = 258 px high, after integer division.
        int width = (DeviceUtils.getScreenWidth(getContext()) - margin)/3;
        layoutParams.width = width;
        layoutParams.height = width * 3 / 4;
        imageView.setLayoutParams(layoutParams);
    }

    private void clearPic(ImageView imageView) {
        // Clearing cancels any pending Glide load into this view, so a late result cannot replace
        // the placeholder.
        Glide.with(getContext()).clear(imageView);
        imageView.setImageDrawable(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3));
    }

    private void setPicInfo(ImageView imageView, Style.Thumb thumb) {
        // A null or empty thumbnail returns without touching the slot, so it keeps whatever image
        // it showed before.
        if(thumb == null || TextUtils.isEmpty(thumb.thumb))
            return;
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .load(thumb.thumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .placeholder(ImageHelper.getDrawable(getContext(),R.mipmap.icon_default_4_3));
        requestBuilder.into(imageView);
    }

    @Override
    public void followResult(NewsItemEntity followNewsItemEntity) {
        super.followResult(followNewsItemEntity);
        // Copies only the isFollow flag into the bound entity, then repeats the button styling
        // that bindData applies.
        entity.isFollow = followNewsItemEntity.isFollow;
        if(entity.isFollow){
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        }else{
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }
    }
}
