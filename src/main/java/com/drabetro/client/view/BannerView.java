/*
 * Shows a top carousel of posts on XBanner with a BannerPointerView indicator underneath, and
 * reports a theme color for the page in view. bindData hides the view when there are no posts.
 * Otherwise it hands entity.banners to XBanner, renders each page through bindBannerItem from
 * entity.posts at the same position, and sets up the pointer with the post count. The page
 * listener sends the colors to the IndexListener. While dragging, calculateSubscript picks the
 * page that is more than half visible; on selection, the selected page's color is sent and the
 * pointer is moved. Colors come from each post's "r,g,b" style string, with themeColor as the
 * fallback.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.BannerViewBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

import d.b.a.LoginHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.listener.IndexListener;
import app.ui.listener.BannerItemClickListener;

import java.util.List;

public class BannerView extends FrameLayout {

    private IndexListener observer;
    /**
     * Seconds. XBanner receives this times 1000 as milliseconds, and the pointer receives it
     * unchanged, so its progress max becomes 300.
     */
    private static final int AUTO_PLAY_TIME = 3;
    private BannerViewBinding binding;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * currentPosition is the last selected page, passed to the pointer as the old slot. index is
     * the page a drag started from. size is the post count, set in bindData and used as the
     * modulus.
     */
    private int currentPosition;
    private int scrollPosition;
    private int size;
    private BannerEntity bannerEntity;
    private int index;

    private void initView(Context context) {
        binding = BannerViewBinding.inflate(LayoutInflater.from(context));
        // This cast requires xBannerView's parent in the layout to be a RelativeLayout, or
        // inflation fails with ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.xBannerView.getLayoutParams();
        int screenWidth = DeviceUtils.getScreenWidth(context);
        // The height follows the width: a 1080 px screen gives 1080 * 212 / 375 = 610 with integer
        // division, and the banner adds the qb_px_58 dimension on top of that.
        int realHeight = screenWidth * 212 / 375;
        params.width = screenWidth;
        params.height = realHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_58);
        addView(binding.getRoot());
        binding.xBannerView.setAutoPlayTime(AUTO_PLAY_TIME * 1000);
        binding.xBannerView.setAutoPlayAble(true);
        binding.xBannerView.setHandLoop(true);
        binding.xBannerView.setPageChangeDuration(300);
        binding.xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the page has settled, so no drag color is computed at rest.
                // Offset pixels growing since the previous callback counts as a drag toward the
                // next page.
                if (positionOffset != 0) {
                    index = position;
                    boolean isToLeft = false;
                    if (lastValue < positionOffsetPixels) {
                        isToLeft = true;
                        lastValue = positionOffsetPixels;
                    } else {
                        lastValue = positionOffsetPixels;
                    }
                    calculateSubscript(positionOffset, isToLeft);
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // A selection that arrives before bindData has stored an entity does nothing.
                if (bannerEntity == null || bannerEntity.posts == null) {
                    return;
                }
                // The pointer is moved only for more than one post, matching bindData, which
                // initializes the pointer only in that case.
                if (bannerEntity.posts.size() > 1) {
                    binding.pointerView.updatePointerView(currentPosition, position);
                    currentPosition = position;
                    index = position;
                }
                changeBgColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts at -1 so the first nonzero pixel offset of a drag counts as moving forward.
     */
    private int lastValue = -1;
    /**
     * These two flags latch the side of the 0.5 midpoint, so the color callback fires once per
     * crossing instead of on every scroll frame.
     */
    private boolean isSmallToBig = true;
    private boolean isBigToSmall = false;

    /**
     * Requires bindData to have run with posts, since size is the modulus here.
     */
    private void calculateSubscript(float positionOffset, boolean isNext) {
        if (positionOffset <= 0.5) {
            if (isSmallToBig) return;
            isSmallToBig = true;
            isBigToSmall = false;
            // The page from the start of the drag still dominates, and wrapping it into range
            // turns index 7 with size 3 into page 1.
            scrollPosition = Math.abs(index % size);
            changeBgColor(scrollPosition);
        } else if (positionOffset > 0.5) {
            if (isBigToSmall) return;
            int position;
            // More than half of the neighbor is visible. For example, index 2 with size 3, moving
            // forward, gives 3 % 3 = 0, which wraps to the first post.
            if (isNext) { //手指向左滑动 ，获取的下一页
                position = index + 1;
            } else {
                position = index - 1;
            }
            scrollPosition = position;
            isBigToSmall = true;
            isSmallToBig = false;
            scrollPosition = Math.abs(position % size);
            changeBgColor(scrollPosition);
        }
    }

    private void changeBgColor(int position) {
        // position must be a valid index into posts. Without an observer, the color is computed
        // and then dropped.
        NewsItemEntity entity = bannerEntity.posts.get(position);
        int color = getColor(entity);
        if (observer != null) {
            observer.onIndexChanged(color);
        }
    }

    /**
     * bannerThemeColor holds decimal parts separated by commas, so " 255, 128 ,0 " becomes
     * Color.rgb(255, 128, 0) after trimming. A missing style, a blank value or a non-numeric part
     * keeps themeColor.
     */
    private int getColor(NewsItemEntity entity) {
        int color = ContextCompat.getColor(getContext(), R.color.themeColor);
        try {
            if (entity.style != null && !TextUtils.isEmpty(entity.style.bannerThemeColor)) {
                String[] rgb = entity.style.bannerThemeColor.trim().split(",");
                int r = Integer.parseInt(rgb[0].trim());
                int g = Integer.parseInt(rgb[1].trim());
                int b = Integer.parseInt(rgb[2].trim());
                color = Color.rgb(r, g, b);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Holds one observer only, so a later call replaces the earlier one.
     */
    public void addObserver(IndexListener observer) {
        this.observer = observer;
    }


    /**
     * A null entity or empty posts hides the view and returns, leaving any earlier bannerEntity
     * and size in place.
     */
    public void bindData(BannerEntity entity) {
        List<NewsItemEntity> list = entity == null ? null : entity.posts;
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.bannerEntity = entity;
        size = bannerEntity.posts.size();
        // The pages come from banners but are rendered from posts by position, so every page
        // position must also exist in posts.
        binding.xBannerView.setBannerData(R.layout.banner_item_view, entity.banners);
        binding.xBannerView.loadImage((banner, model, view, position) -> bindBannerItem(entity, banner, model, view, position));
        binding.xBannerView.setOnItemClickListener(new BannerItemClickListener(this, entity));
        // With one post there is no pointer, no hand looping and no autoplay, so the single page
        // stays put.
        if (entity.posts.size() > 1) {
            binding.pointerView.init(entity.posts.size(), AUTO_PLAY_TIME);
            binding.xBannerView.setHandLoop(true);
        } else {
            binding.xBannerView.setHandLoop(false);
            binding.xBannerView.setAutoPlayAble(false);
        }
    }

    /**
     * Fills one banner_item_view page. The thumbnail is sized to screen width by width * 212 /
     * 375, a gradient in the post color covers the top, and ivBanner shows a blurred copy of the
     * same image under a tinted layer.
     */
    public void bindBannerItem(BannerEntity entity, XBanner banner, Object model, View view, int position) {
        NewsItemEntity item = entity.posts.get(position);
        ImageView ivThumb = view.findViewById(R.id.ivThumb);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        View secondBg = view.findViewById(R.id.secondBg);
        tvTitle.setText(getTitle(item));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        int realHeight = screenWidth * 212 / 375;
        params.width = screenWidth;
        params.height = realHeight;
        ivThumb.setLayoutParams(params);
        View topForeBg = view.findViewById(R.id.topForeBgView);
        int color = getColor(item);
        GradientDrawable drawableTop = new GradientDrawable();
        drawableTop.setColors(new int[]{color, Color.alpha(color)});
        drawableTop.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawableTop.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        topForeBg.setBackground(drawableTop);
        TextView tvDuration = view.findViewById(R.id.tvDuration);
        RequestBuilder<Drawable> secondBgRequestBuilder = Glide.with(getContext()).load(getImageUrl(item));
        // Blur radius 120 on an image downsampled by a factor of 3, which gives a soft backdrop
        // behind the sharp thumbnail.
        jp.wasabeef.glide.transformations.BlurTransformation transformation = new jp.wasabeef.glide.transformations.BlurTransformation(120, 3);
        RequestOptions requestOptions = new RequestOptions().transform(transformation);
        secondBgRequestBuilder
                .apply(requestOptions)
                .into(ivBanner);
        // Alpha 64 out of 255 gives a tint of about 25% opacity in the post's theme color.
        secondBg.setBackgroundColor(Color.argb(64, Color.red(color), Color.green(color), Color.blue(color)));
        // ivThumb shows the default 16:9 image while the image loads, and if it fails.
        ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext())
                .load(getImageUrl(item))
                .placeholder(ImageHelper.getDrawable(getContext(), com.lorsatec.www.R.mipmap.icon_default_16_9))
                .error(ImageHelper.getDrawable(getContext(), com.lorsatec.www.R.mipmap.icon_default_16_9))
                .into(ivThumb);
        tvDuration.setText(item.durationStr);
        ImageView ivVideo = view.findViewById(R.id.ivVideo);
        TextView tvTag = view.findViewById(R.id.tvTag);
        TextView tvAdvertiser = view.findViewById(R.id.tvAdvertiser);
        tvTag.setText(getShowTag(item));
        setAdvertiser(tvAdvertiser, item);
        // Only "video" and "svideo" posts show the play icon and the duration text.
        if ("video".equals(item.contentType) || "svideo".equals(item.contentType)) {
            ivVideo.setVisibility(VISIBLE);
            tvDuration.setVisibility(VISIBLE);
        } else {
            ivVideo.setVisibility(GONE);
            tvDuration.setVisibility(GONE);
        }
    }

    private void setAdvertiser(TextView tvAdvertiser, NewsItemEntity item) {
        Poster poster = item.poster;
        if (poster == null) {
            tvAdvertiser.setVisibility(GONE);
        } else {
            tvAdvertiser.setVisibility(VISIBLE);
            tvAdvertiser.setText(poster.advertiser);
        }
    }

    private String getShowTag(NewsItemEntity item) {
        // A post with a poster always gets the ad label instead of its normal tag text.
        if (item.poster != null) {
            return getContext().getString(R.string.ad);
        }
        String tag = LoginHelper.getTagText(getContext(), item);
        return tag;
    }

    final String getImageUrl(NewsItemEntity item) {
        String thumb = "";
        // The poster image takes precedence over the style's bannerUrl.
        if (item.poster != null) {
            thumb = item.poster.thumb;
        } else if (item.style != null) {
            thumb = item.style.bannerUrl;
        }
        return thumb;
    }

    /**
     * 标题处理
     */
    private String getTitle(NewsItemEntity item) {
        String title = "";
        // A poster's front title wins; otherwise the post title is used only when style is set,
        // and with neither the title stays empty.
        if (item.poster != null) {
            title = item.poster.frontTitle;
        } else if (item.style != null) {
            title = item.title;
        }
        return title;
    }


}
