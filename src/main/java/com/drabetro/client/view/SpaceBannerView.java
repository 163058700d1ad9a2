/*
 * Shows an auto-playing carousel of posts and reports a background color for the post currently in
 * view. bindData stores the entity and its post count, configures XBanner and the page pointer,
 * and hands bindBannerItem to XBanner to fill each inflated page. The page-change callbacks set up
 * in initView feed index, lastValue and the two direction flags into calculateSubscript.
 * calculateSubscript picks a post index and sends that post's color through changeBgColor to the
 * IndexListener registered by addObserver. bindData must run before any scrolling, because
 * calculateSubscript reads size and bannerEntity with no zero or null check.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.SpaceBannerViewBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

import d.b.a.LoginHelper;
import com.bumptech.glide.Glide;
import app.listener.IndexListener;
import app.news.NewsItemHelper;
import app.ui.listener.SpaceBannerItemClickListener;

public class SpaceBannerView extends FrameLayout {

    /**
     * Seconds between auto-advances; multiplied by 1000 for XBanner and passed unscaled to the
     * pointer view.
     */
    private static final int AUTO_PLAY_TIME = 3;
    private SpaceBannerViewBinding binding;
    /**
     * Post count, used as the modulus in calculateSubscript; it stays 0 until bindData runs.
     */
    private int size;
    private int scrollPosition;
    /**
     * Last page passed to the pointer view, so updatePointerView receives both the old and the new
     * position.
     */
    private int currentPosition;
    /**
     * Page the current drag started from, as reported by onPageScrolled or onPageSelected.
     */
    private int index;

    private BannerEntity bannerEntity;
    /**
     * The two flags record which half of a drag the offset last sat in, so calculateSubscript
     * recolors once per crossing of the midpoint rather than on every scroll event.
     */
    private boolean isSmallToBig = true;
    private boolean isBigToSmall = false;
    /**
     * Previous positionOffsetPixels; it starts at -1 so the first nonzero scroll counts as moving
     * toward the next page.
     */
    private int lastValue = -1;

    private IndexListener observer;

    public SpaceBannerView(@NonNull Context context) {
        this(context, null);
    }

    public SpaceBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * At an offset of 0.5 or less it keeps index; above 0.5 it switches to the neighbour in the
     * drag direction. Each result is reduced modulo size and made non-negative. For example, with
     * size 3, index 2 and toLeft, an offset of 0.6 gives (2 + 1) % 3 = 0, so post 0's color is
     * sent.
     */
    private void calculateSubscript(float v, boolean toLeft) {
        if (v <= 0.5 && !isSmallToBig) {
            isSmallToBig = true;
            isBigToSmall = false;
            scrollPosition = index % size;
            scrollPosition = Math.abs(scrollPosition);
            changeBgColor(scrollPosition);
        } else if (v > 0.5 && !isBigToSmall) {
            if (toLeft) {
                scrollPosition = index + 1;
            } else {
                scrollPosition = index - 1;
            }
            isBigToSmall = true;
            isSmallToBig = false;
            scrollPosition = scrollPosition % size;
            scrollPosition = Math.abs(scrollPosition);
            changeBgColor(scrollPosition);
        }
    }

    private void changeBgColor(int position) {
        // position must be a valid index into posts; the listener is told only when one has been
        // registered.
        int bgColor = getColor(bannerEntity.posts.get(position));
        if (observer != null){
            observer.onIndexChanged(bgColor);
        }
    }

    /**
     * Parses bannerThemeColor as comma-separated red, green and blue parts, so "255, 128, 0"
     * yields Color.rgb(255, 128, 0). A missing style, an empty string or a non-numeric part leaves
     * the app theme color.
     */
    private int getColor(NewsItemEntity item) {
        int color = ContextCompat.getColor(getContext(), R.color.themeColor);
        try {
            if (item.style != null && !TextUtils.isEmpty(item.style.bannerThemeColor)) {
                String[] rgb = item.style.bannerThemeColor
                        .trim()
                        .split(",");
                color = Color.rgb(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * 轮播图
     */
    public void bindBannerItem(BannerEntity bannerEntity, XBanner banner, Object item, View inflate, int position) {
        // The post is looked up by the position XBanner supplies, so that position must lie within
        // posts.
        NewsItemEntity newsItem = bannerEntity.posts.get(position);
        ImageView ivThumb = inflate.findViewById(R.id.ivThumb);

        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(TypefaceUtils.getBoldTypeface(getContext()));
        tvTitle.setText(getTitle(newsItem));

        // The thumbnail spans the screen less 16dp at a 16:9 ratio. On a 1080px screen at density
        // 3 that is 1080 - 48 = 1032 wide and 9 * 1032 / 16 = 580 high, with integer division
        // dropping the fraction.
        int width = DeviceUtils.getScreenWidth(getContext()) - UIUtil.dip2px(getContext(), 16);
        int height = 9 * width / 16;

        // 重设ImageView宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL; the cast above requires ivThumb's parent in
        // the item layout to be a RelativeLayout.
        layoutParams.addRule(14);
        ivThumb.setLayoutParams(layoutParams);

        // ivThumb shows the placeholder while the image loads, and the error drawable if it fails.
        ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Glide.with(getContext())
                .load(getImageUrl(newsItem))
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9))
                .into(ivThumb);

        TextView tvTag = inflate.findViewById(R.id.tvTag);
        TextView tvSource = inflate.findViewById(R.id.tvSource);

        NewsItemHelper.bindTypeLabel(getContext(), tvTag, newsItem);

        tvSource.setText(newsItem.sourceAlias);
    }

    /**
     * Posts with a poster use the poster thumbnail, and other styled posts use their banner URL;
     * an item with neither gets an empty string.
     */
    final String getImageUrl(NewsItemEntity item) {
        String thumb;
        if (item.poster != null) {
            thumb = item.poster.thumb;
        } else if (item.style != null) {
            thumb = item.style.bannerUrl;
        } else {
            thumb = "";
        }
        return thumb;
    }

    private String getShowTag(NewsItemEntity item) {
        if (item.poster != null) {
            return getContext().getString(R.string.ad);
        } else {
            return LoginHelper.getTagText(getContext(), item);
        }
    }

    /**
     * Follows the same precedence as getImageUrl: poster front title, then the post title if a
     * style exists, else an empty string.
     */
    private String getTitle(NewsItemEntity newsItem) {
        String title;
        if (newsItem.poster != null) {
            title = newsItem.poster.frontTitle;
        } else if (newsItem.style != null) {
            title = newsItem.title;
        } else {
            title = "";
        }
        return title;
    }

    private void initView(Context context) {
        // The binding is inflated without a parent, and its root is added to this frame below.
        binding = SpaceBannerViewBinding.inflate(LayoutInflater.from(context));
        // The banner is the screen width less 16dp, with a 212:375 height ratio; a 1032px width
        // gives 1032 * 212 / 375 = 583 px. The params object is changed in place before the root
        // is attached, so no setLayoutParams call follows.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.xBannerView.getLayoutParams();
        int width = DeviceUtils.getScreenWidth(context) - UIUtil.dip2px(context, 16);
        int height = width * 212 / 375;
        layoutParams.width = width;
        layoutParams.height = height;
        addView(binding.getRoot());
        // Looping and auto-play are switched on here by default; bindData adjusts them by post
        // count.
        binding.xBannerView.setAutoPlayTime(AUTO_PLAY_TIME * 1000);
        binding.xBannerView.setAutoPlayAble(true);
        binding.xBannerView.setHandLoop(true);
        binding.xBannerView.setPageChangeDuration(300);
        // 改变指示器
        binding.xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //手指移动时，记录当前position
                if (positionOffset != 0) {
                    SpaceBannerView.this.index = position;
                    // 计算偏移量
                    boolean toLeft = lastValue < positionOffsetPixels;
                    // A growing pixel offset means the drag is heading to position + 1, which
                    // calculateSubscript treats as toLeft.
                    calculateSubscript(positionOffset, toLeft);
                }
                // lastValue is recorded even at offset 0, so the next drag compares against the
                // resting pixel offset.
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Callbacks can arrive before bindData has supplied posts, so they are ignored
                // until then.
                if (bannerEntity == null || bannerEntity.posts == null) {
                    return;
                }
                //手指拖动松开时，记录滑动后滑动位置
                if (bannerEntity.posts.size() > 1) {
                    // bindData initialises the pointer view only for more than one post, so it is
                    // only updated in that case.
                    binding.pointerView.updatePointerView(currentPosition, position);
                    currentPosition = position;
                    SpaceBannerView.this.index = position;
                }
                // The settled page pushes its own color, replacing any midpoint switch made during
                // the drag.
                changeBgColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTag(TextView view, NewsItemEntity newsItem) {
        if (newsItem.poster == null) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(newsItem.poster.advertiser);
        }
    }

    public void addObserver(IndexListener observer) {
        this.observer = observer;
    }

    public void bindData(BannerEntity bannerEntity) {
        // A null or empty entity hides the whole view and leaves the previous bannerEntity and
        // size in place.
        if (bannerEntity == null || bannerEntity.posts == null || bannerEntity.posts.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.bannerEntity = bannerEntity;
        // size must be set before the scroll callbacks reach calculateSubscript, which uses it as
        // a modulus.
        size = bannerEntity.posts.size();
        binding.xBannerView.setBannerData(R.layout.space_banner_item_view, bannerEntity.banners);
        // bindBannerItem fills each page XBanner inflates, using this entity.
        binding.xBannerView.loadImage((banner, item, view, position) -> bindBannerItem(bannerEntity, banner, item, view, position));
        binding.xBannerView.setOnItemClickListener(new SpaceBannerItemClickListener(this, bannerEntity));
        // Only multiple posts get auto-play, hand looping and the pointer view; a single post
        // stays static.
        if (bannerEntity.posts.size() > 1) {
            binding.xBannerView.setAutoPlayAble(true);
            binding.xBannerView.startAutoPlay();
            binding.pointerView.init(bannerEntity.posts.size(), AUTO_PLAY_TIME);
            binding.xBannerView.setHandLoop(true);
        } else {
            binding.xBannerView.setHandLoop(false);
            binding.xBannerView.setAutoPlayAble(false);
        }
    }
}
