/*
 * Stand-in for XBanner (com.xhb:xbanner, package com.stx.xhb.androidx), which is not served: a
 * ViewPager with one page per banner model, each page inflated from the layout given to
 * setBannerData and filled by the XBannerAdapter, looping when auto play or hand loop is on and
 * turning to the next page every autoPlayTime milliseconds while auto play is on.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private static final int LOOP_ROUNDS = 1000;
    private final ViewPager viewPager;
    private List<?> data = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean autoPlay = true;
    private boolean handLoop;
    private int autoPlayTime = 5000;
    private final Runnable autoSwitchTask = this::switchToNextPage;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        this.layoutResId = layoutResId;
        this.data = models == null ? new ArrayList<>() : models;
        viewPager.setAdapter(new XBannerPageAdapter());
        if (isLooping()) {
            // Starts in the middle of the looping range, on a page that shows the first model. The
            // range is kept small: the ViewPager walks every page between its old and new item.
            viewPager.setCurrentItem(getRealCount() * LOOP_ROUNDS / 2, false);
        }
        startAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getRealCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlay) {
        this.autoPlay = autoPlay;
        stopAutoPlay();
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setAutoPlayTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    // Page changes keep the ViewPager's own scroll duration.
    public void setPageChangeDuration(int duration) {
    }

    // Lets the neighbouring pages show in the given side margins.
    public void setClipChildrenLeftRightMargin(int left, int right) {
        setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(left, viewPager.getPaddingTop(), right, viewPager.getPaddingBottom());
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlay && getRealCount() > 1) {
            postDelayed(autoSwitchTask, autoPlayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(autoSwitchTask);
    }

    private void switchToNextPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        startAutoPlay();
    }

    private boolean isLooping() {
        return (autoPlay || handLoop) && getRealCount() > 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null && getRealCount() != 0) {
            onPageChangeListener.onPageScrolled(position % getRealCount(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onPageChangeListener != null && getRealCount() != 0) {
            onPageChangeListener.onPageSelected(position % getRealCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private class XBannerPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = position % getRealCount();
            Object model = data.get(realPosition);
            // Each page shows only what the XBannerAdapter fills into the inflated layout: unlike
            // XBanner, this stub draws no indicator dots or tip titles from getXBannerTitle.
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            if (onItemClickListener != null) {
                view.setOnClickListener(v -> onItemClickListener.onItemClick(XBanner.this, model, v, realPosition));
            }
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, view, realPosition);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
