/*
 * Renders a ViewPager's tab strip from a list of MenuEntity items, each shown either as a logo
 * image (when its logo has a non-empty url) or as a bold text title. Nothing is built until init
 * stores the context, list and pager and then creates the adapter and CommonNavigator, so before
 * that setCurrentItem does nothing and notifyDataSetChanged only swaps the list. The navigator's
 * select and deselect callbacks restyle titles from the shared color, size and typeface fields and
 * record the selected index in position, which setStyle later reads to recolor text titles. Page
 * selections are passed on to the optional OnPageSelectListener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.view.gridmagicindicator.MagicIndicator;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.CommonNavigator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.config.AppConfigManager;
import app.ui.listener.HomeTabIndicatorPageListener;
import app.ui.listener.HomeTabIndicatorSelectListener;

import java.util.List;

public class HomeMagicIndicator extends MagicIndicator {
    private Context context;

    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigator commonNavigator;

    public ViewPager viewPager;

    private List<MenuEntity> indicators;

    /**
     * Default to the primaryText and tertiaryText colors. They are read when text titles are built
     * and on every select or deselect, so a change made through the setters reaches an existing
     * title only at its next selection change, while setStyle recolors text titles at once.
     */
    private int normalColor;
    private int selectColor;

    /**
     * Text sizes in dip, applied on deselect (15) and select (17); a new text title starts at 16
     * until its first selection change.
     */
    private int normalTextSize;
    private int selectTextSize;

    /**
     * Index last passed to onSelected; it stays 0 until the navigator selects something.
     */
    private int position;

    public OnPageSelectListener listener;

    private Typeface mTypeface;

    public HomeMagicIndicator(Context context) {
        this(context, null);
    }

    public HomeMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectColor = ContextCompat.getColor(context, R.color.primaryText);
        normalColor = ContextCompat.getColor(context, R.color.tertiaryText);
        normalTextSize = 15;
        selectTextSize = 17;
        mTypeface = TypefaceUtils.getBoldTypeface(getContext());
    }

    private void initMagicIndicator() {
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        // Each override calls super first to keep the navigator's own selection handling, then
        // restyles the affected title view.
        commonNavigator = new CommonNavigator(context) {
            @Override
            public boolean isReselectWhenLayout() {
                return false;
            }

            @Override
            public void onSelected(int index, int total) {
                super.onSelected(index, total);
                position = index;
                // There may be no title view for an index, in which case restyling is skipped.
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                    simplePagerTitleView.setTextColor(selectColor);
                    simplePagerTitleView.setTypeface(mTypeface);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize);
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView commonPagerTitleView = (CommonPagerTitleView) pagerTitleView;
                    // Child 0 is the ImageView given to setContentView in getTitleView, with the
                    // FrameLayout params created there. logo is non-null for every image title,
                    // because getTitleView only builds one when logo and its url are present.
                    ImageView imageView = (ImageView) commonPagerTitleView.getChildAt(0);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_24);
                    // Width follows the logo's aspect ratio: a 24 px height with scale 2.5 gives
                    // 60 px.
                    layoutParams.width = (int) (layoutParams.height * indicators.get(index).logo.scale);
                    imageView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onDeselected(int index, int total) {
                super.onDeselected(index, total);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                    simplePagerTitleView.setTypeface(mTypeface);
                    simplePagerTitleView.setTextColor(normalColor);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView commonPagerTitleView = (CommonPagerTitleView) pagerTitleView;
                    ImageView imageView = (ImageView) commonPagerTitleView.getChildAt(0);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) commonPagerTitleView.getChildAt(0).getLayoutParams();
                    // Unselected logos are shorter and padded: a 22 px height with scale 2.5 gives
                    // 55 px plus 25 dp converted to pixels, with the whole sum truncated to int.
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_22);
                    layoutParams.width = (int) (layoutParams.height * indicators.get(index).logo.scale + UIUtil.dip2px(getContext(), 25));
                    imageView.setLayoutParams(layoutParams);
                }
            }
        }.isHome(true);
        commonNavigator.setItemHeight(UIUtil.getTwoRowItemHeight(getContext()));
        // The line count is taken from the tab bar style held by AppConfigManager.
        commonNavigator.setLineNum(AppConfigManager.getInstance().getTabBarStyle(getContext()));
        commonNavigator.setPicItemWidth(22.0);
        commonNavigator.setItemPad(12.5);
        commonNavigator.setSkimOver(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        // Binding links the pager to this indicator and reads viewPager, which init assigns before
        // calling here.
        ViewPagerHelper.bind(this, viewPager);
    }

    public void setListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are assigned before initMagicIndicator because the adapter's count and the pager
     * binding read them. Calling init again builds a new adapter and navigator.
     */
    public void init(Context context, List<MenuEntity> indicators, ViewPager viewPager) {
        this.context = context;
        this.indicators = indicators;
        this.viewPager = viewPager;
        initMagicIndicator();
    }

    /**
     * Before init the adapter is null, so only the field changes; a later init replaces it with
     * its own list.
     */
    public void notifyDataSetChanged(List<MenuEntity> indicators) {
        this.indicators = indicators;
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the base indicator handling first, then notifies the listener with the new page index.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (listener != null) {
            listener.onPageSelect(position);
        }
    }

    /**
     * Moves the navigator's selection first, then jumps the pager without smooth scrolling. Both
     * objects exist only after init, so earlier calls do nothing.
     */
    public void setCurrentItem(int index) {
        if (commonNavigator != null && viewPager != null) {
            commonNavigator.onPageSelected(index);
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public HomeMagicIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public HomeMagicIndicator setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    public interface OnPageSelectListener {
        void onPageSelect(int index);
    }

    /**
     * Must run after init, since it reads context and the adapter. true swaps in white_30 for
     * unselected titles and white for the selected one; false restores the constructor's defaults.
     * Only text titles are recolored, with position deciding which one gets the selected color;
     * logo titles are left unchanged.
     */
    public void setStyle(boolean isStyle) {
        // true: light title colors for a dark background
        if (isStyle) {
            normalColor = ContextCompat.getColor(context, R.color.white_30);
            selectColor = Color.WHITE;
        } else {
            normalColor = ContextCompat.getColor(context, R.color.tertiaryText);
            selectColor = ContextCompat.getColor(context, R.color.primaryText);
        }
        int itemCount = commonNavigatorAdapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(i);
            if (pagerTitleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) pagerTitleView;
                if (position == i) {
                    simplePagerTitleView.setTextColor(selectColor);
                } else {
                    simplePagerTitleView.setTextColor(normalColor);
                }
            }
        }
    }

    /**
     * Builds one title per MenuEntity, reading the outer view's list, colors and typeface at
     * creation time.
     */
    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
        public HomeMagicIndicator getOuter() {
            return HomeMagicIndicator.this;
        }

        @Override
        public int getCount() {
            // A null list counts as zero tabs.
            if (indicators == null) {
                return 0;
            }
            return indicators.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            MenuEntity entity = indicators.get(index);
            // Picks the title kind: a logo with a non-empty url gives an image title, and anything
            // else, including a null logo, gives a text title from entity.name.
            if (entity.logo != null && !TextUtils.isEmpty(entity.logo.url)) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ImageView imageView = new ImageView(context);
                // The image starts 22 dp tall with a wrapped width; onSelected and onDeselected
                // later replace both dimensions.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(getContext(), 22));
                layoutParams.gravity = Gravity.CENTER;
                commonPagerTitleView.setContentView(imageView, layoutParams);
                // The click handler receives this adapter and the tab index.
                commonPagerTitleView.setOnClickListener(new HomeTabIndicatorSelectListener(this, index));
                // Glide loads the logo url into the image, keeping the decoded resource in its
                // disk cache.
                if (entity.logo != null) {
                    ((RequestBuilder) Glide.with(context).load(entity.logo.url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
                }
                return commonPagerTitleView;
            } else {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(entity.name);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setTypeface(mTypeface);
                simplePagerTitleView.setSelectedColor(selectColor);
                simplePagerTitleView.setIncludeFontPadding(false);
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                // The initial size of 16 holds until the navigator's first select or deselect call
                // applies 17 or 15.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setOnClickListener(new HomeTabIndicatorPageListener(this, index));
                return simplePagerTitleView;
            }
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A line indicator is still supplied but hidden with GONE, so selection shows only
            // through title styling.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setVisibility(View.GONE);
            return indicator;
        }
    }
}
