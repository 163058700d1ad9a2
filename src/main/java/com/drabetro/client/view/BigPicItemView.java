/*
 * Renders one news feed entry as a large 16:9 thumbnail with title, source, date and read count,
 * and for media-platform authors an avatar and follow button. initView inflates the binding and
 * attaches it. bindData then pushes a NewsItemEntity into that binding and chooses visibility,
 * colors and title decoration by content type (topic, live or other) and by the app's hot setting.
 * The bound entity is kept so that followResult can copy a new follow state onto it and restyle
 * the button without a full rebind.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.HighLightEntity;
import com.drabetro.client.data.model.HotSetting;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Style;
import com.drabetro.client.databinding.BigPicItemViewBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.DataHelper;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.config.AppConfigManager;
import app.news.NewsItemHelper;
import app.ui.listener.BigPicFollowClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BigPicItemView extends BaseNewsItemView<NewsItemEntity> {

    private BigPicItemViewBinding binding;

    /**
     * The entity last passed to bindData. followResult writes the follow flag back into it, so
     * bindData must run before any follow result arrives.
     */
    private NewsItemEntity entity;

    public BigPicItemView(@NonNull Context context) {
        this(context, null);
    }

    public BigPicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects initView to have created binding already. Most views get an explicit state in both
     * branches of their check, so a reused view does not keep the previous entry's visibility or
     * colors.
     */
    @Override
    public void bindData(NewsItemEntity data) {
        this.entity = data;

        NewsItemHelper.bindContentTypeLabel(getContext(), binding.tvTag, binding.tvTagIcon,
                binding.tvTagText, data);

        // A readCount of -1 leaves viewCount unchanged. Any other value overwrites viewCount on
        // the entity itself, so both the shown count and the hot threshold use readCount.
        if (data.readCount != -1) {
            data.viewCount = data.readCount;
        }
        // Topics never show the hot icon or the read count, whatever the hot setting says.
        if ("topic".equals(data.contentType)) {
            binding.ivHot.setVisibility(View.GONE);
            binding.txtReadCount.setVisibility(View.GONE);
        } else {
            HotSetting hotSetting = AppConfigManager.getInstance().getHotSetting(getContext());
            if (hotSetting != null) {
                RequestBuilder<Drawable> drawableGlideRequestBuilder = Glide.with(getContext()).load(hotSetting.hot_log);
                drawableGlideRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivHot);
                binding.txtReadCount.setText(DataHelper.formatReadNum(data.viewCount));
                if (hotSetting.show_read_count) {
                    if (hotSetting.show_hot) {
                        // With hot_limit 10000, a viewCount of 12000 shows the hot icon and a red
                        // count, while 8000 shows a grey count and no icon. If show_read_count is
                        // false, or there is no hot setting, both are hidden.
                        if (hotSetting.hot_limit <= data.viewCount) {
                            binding.txtReadCount.setVisibility(View.VISIBLE);
                            binding.ivHot.setVisibility(View.VISIBLE);
                            binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f54343));
                        } else {
                            binding.txtReadCount.setVisibility(View.VISIBLE);
                            binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                            binding.ivHot.setVisibility(View.GONE);
                        }
                    } else {
                        binding.txtReadCount.setVisibility(View.VISIBLE);
                        binding.txtReadCount.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
                        binding.ivHot.setVisibility(View.GONE);
                    }
                } else {
                    binding.ivHot.setVisibility(View.GONE);
                    binding.txtReadCount.setVisibility(View.GONE);
                }
            } else {
                binding.ivHot.setVisibility(View.GONE);
                binding.txtReadCount.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(data.sourceAlias)) {
            binding.tvSource.setVisibility(GONE);
        } else {
            binding.tvSource.setVisibility(VISIBLE);
            binding.tvSource.setText(data.sourceAlias);
        }

        if (data.isTop) {
            binding.tvTop.setVisibility(VISIBLE);
        } else {
            binding.tvTop.setVisibility(GONE);
        }

        // The avatar and follow button are only for media-platform entries that have a user id.
        // The follow button also stays hidden for the user's own entries and when hideFollowBtn is
        // set. The avatar image loads for every such entry, with a default icon as placeholder.
        if (data.mp && !TextUtils.isEmpty(data.mpUserId)) {
            if (AccountUtils.isYourSelf(getContext(), data.mpUserId)) {
                binding.tvAttention.setVisibility(GONE);
            } else {
                binding.ivUserAvatar.setVisibility(VISIBLE);
                if (data.hideFollowBtn) {
                    binding.tvAttention.setVisibility(GONE);
                } else {
                    binding.tvAttention.setVisibility(VISIBLE);
                }
            }
            RequestBuilder<Drawable> drawableGlideRequestBuilder = Glide.with(getContext()).load(data.sourceAvatar);
            drawableGlideRequestBuilder.placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivUserAvatar);
        } else {
            binding.ivUserAvatar.setVisibility(GONE);
            binding.tvAttention.setVisibility(GONE);
        }
        // The follow label and color are set even while the button is hidden, and they match the
        // styling that followResult applies.
        if (data.isFollow) {
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }
        binding.tvDate.setText(data.publishAtStr);
        String title = data.title;
        binding.liveTagView.setVisibility(GONE);
        binding.liveTagView2.setVisibility(GONE);
        if (data.isRead) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
        }

        // Thumbnail fills the screen width minus margins, with a 16:9 ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivThumb.getLayoutParams();
        // If the margin dimension resolves to 40 px, a screen 1040 px wide gives a 1000 x 562
        // thumbnail, because 9000 / 16 truncates to 562.
        params.width = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_40);
        params.height = params.width * 9 / 16;

        SpannableStringBuilder titleSS = new SpannableStringBuilder(title);
        if ("topic".equals(data.contentType)) {
            // Replace the leading placeholder character with the topic icon
            Drawable bigIcon = ImageHelper.getDrawable(getContext(), R.mipmap.icon_special_tag);
            // The icon is 28 dp wide and drawn from 2 dp to 20 dp down, so it is 18 dp tall and
            // sits slightly lowered within the line.
            bigIcon.setBounds(0, UIUtil.dip2px(getContext(), 2),
                    UIUtil.dip2px(getContext(), 28), UIUtil.dip2px(getContext(), 20));
            // Inserting "# " gives the image span a one-character slot at index 0, followed by a
            // space before the title text.
            titleSS.insert(0, "# ");
            titleSS.setSpan(new VerticalImageSpan(bigIcon), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvTitle.setText(titleSS);
        } else if ("live".equals(data.contentType)) {
            // A live entry whose style model is "0" shows the second tag and gets an indented
            // first line. Any other style, or no style, shows the first tag with the plain title.
            if (data.style == null || !"0".equals(data.style.model)) {
                binding.tvTitle.setText(title);
                binding.liveTagView.setVisibility(VISIBLE);
            } else {
                binding.liveTagView2.setVisibility(VISIBLE);
                // Indent the first line once the live tag has been measured
                binding.liveTagView2.post(() -> {
                    SpannableString spannableString = new SpannableString(title);
                    int liveTagWidth = binding.liveTagView2.getWidth();
                    int margin = liveTagWidth + getResources().getDimensionPixelSize(R.dimen.qb_px_5);
                    // Standard(margin, 0) indents only the first line, by the tag width plus the
                    // qb_px_5 gap. Wrapped lines stay flush left and flow under the tag.
                    LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(margin, 0);
                    spannableString.setSpan(standard, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.tvTitle.setText(spannableString);
                });
            }
        } else {
            binding.tvTitle.setText(title);
        }

        // The thumbnail is cached fully on disk and shows the 16:9 default image until it loads.
        RequestBuilder<Drawable> drawableGlideRequestBuilder = Glide.with(getContext()).load(data.thumb);
        drawableGlideRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .into(binding.ivThumb);
        // A new listener is set on each bind, so a click always acts on the entry currently shown.
        binding.tvAttention.setOnClickListener(new BigPicFollowClickListener(this,
                data));

        // The shadow overlay is hidden for live and article entries and for any entry whose style
        // model is "0". It is shown for everything else.
        binding.ivShadow.setVisibility("live".equals(data.contentType) || "article".equals(data.contentType)
                || (data.style != null && "0".equals(data.style.model)) ? GONE : VISIBLE);
        if ("live".equals(data.contentType)) {
            binding.liveTagView.bindData(data.liveStatus);
            binding.liveTagView2.bindData(data.liveStatus);
        }
        // The highlight works on the title text set above, so it has to stay after the title
        // branches.
        if (data.highlight != null) {
            ViewUtils.setTitleHighLight(binding.tvTitle, data.highlight.title);
        }
    }

    @Override
    public void initView(Context context) {
        // Inflates without a parent and then adds the root as a child. This is how binding becomes
        // available to bindData.
        binding = BigPicItemViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }


    @Override
    public void followResult(NewsItemEntity data) {
        super.followResult(data);
        NewsItemEntity entity = this.entity;
        // The assignment copies the new follow state into the stored entity, and its value then
        // picks the label. Followed shows in grey; otherwise the follow prompt shows in the theme
        // color.
        if (entity.isFollow = data.isFollow) {
            binding.tvAttention.setText(R.string.followed);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
        } else {
            binding.tvAttention.setText(R.string.attention);
            binding.tvAttention.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        }
    }
}
