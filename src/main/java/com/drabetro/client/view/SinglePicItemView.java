/*
 * Renders a news list item with a title beside a thumbnail, plus source, date, heat counter,
 * content tag, pin marker, creator avatar and follow button. bindData applies every field of the
 * entity, measures how many lines the title needs at a fixed width, and moves the bottom info row
 * beside or below the thumbnail accordingly. The entity passed to bindData is kept so that
 * followResult can later update its follow flag and restyle the follow button without a full
 * rebind. The binding is created only in initView, so initView must run before either method is
 * used.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.HighLightEntity;
import com.drabetro.client.data.model.HotSetting;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.SinglePicItemViewBinding;
import com.drabetro.client.utils.AccountUtils;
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
import app.ui.listener.SinglePicFollowClickListener;

public class SinglePicItemView extends BaseNewsItemView<NewsItemEntity> {

    private SinglePicItemViewBinding binding;
    private NewsItemEntity entity;

    public SinglePicItemView(@NonNull Context context) {
        this(context, null);
    }

    public SinglePicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays out the view's current text with StaticLayout at screen width minus a fixed side
     * allowance, which estimates the title's line count before the TextView is measured, so it
     * must be called after the title text has been set.
     */
    private int getTitleLine(TextView textView) {
        TextPaint paint = textView.getPaint();
        String str = textView.getText().toString();
        int width = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_162);
        StaticLayout layout = StaticLayout.Builder.obtain(str, 0, str.length(), paint, width).build();
        int lines = layout.getLineCount();
        return lines;
    }

    @Override
    public void followResult(NewsItemEntity result) {
        super.followResult(result);
            this.entity.isFollow = result.isFollow;
        if (this.entity.isFollow) {
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }
    }

    @Override
    public void initView(Context context) {
        binding = SinglePicItemViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void bindData(NewsItemEntity entity) {
        this.entity = entity;
        binding.tvDate.setText(entity.publishAtStr);
        if (TextUtils.isEmpty(entity.sourceAlias)) {
            binding.tvSource.setVisibility(GONE);
        } else {
            binding.tvSource.setVisibility(VISIBLE);
            binding.tvSource.setText(entity.sourceAlias);
        }
        // A readCount of -1 means none was given, so viewCount keeps its own value; any other
        // readCount overrides viewCount before the heat display uses it.
        if (entity.readCount != -1) {
            entity.viewCount = entity.readCount;
        }
        if ("topic".equals(entity.contentType)) {
            binding.ivHot.setVisibility(GONE);
            binding.txtReadCount.setVisibility(GONE);
        } else {
            //适配热度显示
            HotSetting hotSetting = AppConfigManager.getInstance().getHotSetting(getContext());
            if (hotSetting != null) {
                ((RequestBuilder) Glide.with(getContext()).load(hotSetting.hot_log).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivHot);
                binding.txtReadCount.setText(DataHelper.formatReadNum(entity.viewCount));
                if (hotSetting.show_read_count) {
                    if (hotSetting.show_hot) {
                        if (hotSetting.hot_limit <= entity.viewCount) {
                            binding.txtReadCount.setVisibility(VISIBLE);
                            binding.ivHot.setVisibility(VISIBLE);
                            binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f54343));
                        } else {
                            binding.txtReadCount.setVisibility(VISIBLE);
                            binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                            binding.ivHot.setVisibility(GONE);
                        }
                    } else {
                        binding.txtReadCount.setVisibility(VISIBLE);
                        binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                        binding.ivHot.setVisibility(GONE);
                    }
                } else {
                    binding.ivHot.setVisibility(GONE);
                    binding.txtReadCount.setVisibility(GONE);
                }
            } else {
                binding.ivHot.setVisibility(GONE);
                binding.txtReadCount.setVisibility(GONE);
            }
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))).into(binding.ivThumb);

        //tag
        NewsItemHelper.bindContentTypeLabel(getContext(), binding.tvModelTag, binding.tvTagIcon, binding.tvTagText, entity);
        //置顶
        if (entity.isTop) {
            binding.tvTop.setVisibility(VISIBLE);
        } else {
            binding.tvTop.setVisibility(GONE);
        }
        //自媒体头像
        if (entity.mp) {
            // For the user's own posts only the follow button is hidden. For anyone else's the
            // avatar is hidden and the follow button shows unless the entity asks to hide it; the
            // avatar image is loaded in both cases.
            if (AccountUtils.isYourSelf(getContext(), entity.mpUserId)) {
                binding.tvAttention.setVisibility(GONE);
            } else {
                binding.ivUserAvatar.setVisibility(GONE);
                if (entity.hideFollowBtn) {//是否隐藏关注按钮
                    binding.tvAttention.setVisibility(GONE);
                } else {
                    binding.tvAttention.setVisibility(VISIBLE);
                }
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(entity.sourceAvatar).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivUserAvatar);
        } else {
            binding.ivUserAvatar.setVisibility(GONE);
            binding.tvAttention.setVisibility(GONE);
        }
        //是否已关注
        if (entity.isFollow) {
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }
        String title = entity.title;
        //已读
        if (entity.isRead) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }

        SpannableStringBuilder storeTitle = new SpannableStringBuilder(title);
        // For topics, "## " is prefixed and its first two characters are replaced by the topic tag
        // image, leaving the space as a gap before the title text.
        if ("topic".equals(entity.contentType)) {

            Drawable mTagDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_special_tag);
            if (mTagDrawable != null) {
                mTagDrawable.setBounds(0, 0, (int) DeviceUtils.dp2px(getContext().getResources(), 28), (int) DeviceUtils.dp2px(getContext().getResources(), 18));
            }
            storeTitle.insert(0, "## ");
            VerticalImageSpan imageSpan = new VerticalImageSpan(mTagDrawable);
            storeTitle.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvTitle.setText(storeTitle);

        } else {
            binding.tvTitle.setText(title);
        }

        // Counted after setText, so a topic title includes its tag prefix in the measurement.
        int line = getTitleLine(binding.tvTitle);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlBottom.getLayoutParams();
        layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        // With more than two lines the title reaches below the thumbnail, so the bottom row moves
        // under the thumbnail; otherwise it sits to the thumbnail's left, aligned to its bottom
        // edge. An anchor of 0 clears the rule left over from a previous bind.
        if (line > 2) {
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rlThumb);
            layoutParams.addRule(RelativeLayout.START_OF, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.START_OF, R.id.rlThumb);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rlThumb);
        }

        //背景
        ViewUtils.setBackground(getContext(), binding.llRightPic, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        binding.tvAttention.setOnClickListener(new SinglePicFollowClickListener(this, entity));
        binding.liveTagView.setVisibility("live".equals(entity.contentType) ? VISIBLE : GONE);
        // The shadow shows for every content type except live and article.
        binding.ivShadow.setVisibility("live".equals(entity.contentType) || "article".equals(entity.contentType) ? GONE : VISIBLE);
        if ("live".equals(entity.contentType)) {
            binding.liveTagView.bindData(entity.liveStatus);
        }
        //标题高亮
        HighLightEntity highlight = entity.highlight;
        // Applied last, so the highlight works on the title text already set above, including any
        // topic tag prefix.
        if (highlight != null) {
            ViewUtils.setTitleHighLight(binding.tvTitle, highlight.title);
        }
    }

}
