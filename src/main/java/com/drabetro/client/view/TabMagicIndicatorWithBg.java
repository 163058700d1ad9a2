/*
 * Shows a row of pill-shaped tab titles, one per MenuEntity name, kept in step with a ViewPager.
 * Callers construct the view and then call init with the menu list and the pager. init builds a
 * CommonNavigator whose adapter creates the title views and whose selection callbacks restyle
 * them. Colors, background templates, text sizes and typeface are fixed in the constructor and
 * read by both the adapter and the callbacks. Page selections are reported to an optional
 * OnPageSelectListener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.MagicIndicator;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.CommonNavigator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorsatec.www.R;

import app.attr.AttrIds;
import app.ui.listener.TabBgPageListener;

import java.util.List;

public class TabMagicIndicatorWithBg extends MagicIndicator {
    /**
     * Created in initMagicIndicator and null until init runs, which setCurrentItem checks before
     * using it.
     */
    private CommonNavigator commonNavigator;
    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    private Context context;
    /**
     * Source of the tabs: the adapter reads its size for the tab count and each entry's name for
     * the label, so it must be set before the navigator asks the adapter for views.
     */
    private List<MenuEntity> indicators;
    public ViewPager viewPager;
    private TabMagicIndicator.OnPageSelectListener listener;
    private int bgColor;
    private int selectColor;
    private int normalColor;
    /**
     * Used only as templates: each title gets a new Drawable from these through
     * getConstantState().newDrawable(), so no single instance is attached to several views.
     */
    private Drawable normalDrawable;
    private Drawable selectDrawable;
    /**
     * Both sizes are set to 14 in the constructor and applied in dip units, so selection changes
     * only the color and background, not the size.
     */
    private int normalTextSize;
    private int selectTextSize;
    private Typeface mTypeface;


    public TabMagicIndicatorWithBg(Context context) {
        this(context, null);
    }

    /**
     * Must run after context, indicators and viewPager are assigned, as init does: the navigator
     * is built with context, the adapter reads indicators, and bind needs the pager.
     */
    private void initMagicIndicator() {
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        commonNavigator = new CommonNavigator(context) {
            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                // No title view exists for this index, so there is nothing to restyle.
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    // The first child is the TextView that getTitleView installs as the content
                    // view.
                    TextView textView = (TextView) ((CommonPagerTitleView) pagerTitleView).getChildAt(0);
                    textView.setTypeface(mTypeface);
                    textView.setTextColor(normalColor);
                    textView.setIncludeFontPadding(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
                    textView.setBackground(normalDrawable.getConstantState().newDrawable());
                }
            }

            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    TextView textView = (TextView) ((CommonPagerTitleView) pagerTitleView).getChildAt(0);
                    textView.setTextColor(selectColor);
                    textView.setTypeface(mTypeface);
                    textView.setIncludeFontPadding(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize);
                    textView.setBackground(selectDrawable.getConstantState().newDrawable());
                }
            }
        };

        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        // Connects this indicator to the pager stored by init, which is why viewPager is assigned
        // before this method runs.
        ViewPagerHelper.bind(this, viewPager);
    }

    /**
     * Entry point after construction; the list is stored as given, and the adapter reads it each
     * time it counts tabs or builds a title.
     */
    public void init(Context context, List<MenuEntity> metaData, ViewPager vp) {
        this.context = context;
        indicators = metaData;
        viewPager = vp;
        initMagicIndicator();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (listener != null) {
            listener.onPageSelect(position);
        }
    }

    /**
     * Does nothing before init, because both the navigator and the pager are still null then.
     */
    public void setCurrentItem(int position) {
        if (commonNavigator == null || viewPager == null) {
            return;
        }
        // Restyles the titles through the navigator, then moves the pager without animation.
        commonNavigator.onPageSelected(position);
        viewPager.setCurrentItem(position, false);
    }

    public void setListener(TabMagicIndicator.OnPageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first value of the styled attribute group is read, into bgColor, with
     * fiveLevelsBackground as the fallback; the text colors, both background templates, the sizes
     * and the typeface come from resources and utilities, not from attributes.
     */
    public TabMagicIndicatorWithBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray magic = context.obtainStyledAttributes(attrs, AttrIds.attrGroupSeven);
        bgColor = magic.getColor(0, ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        selectColor = ContextCompat.getColor(context, R.color.themeColor);
        normalColor = ContextCompat.getColor(context, R.color.secondText);
        normalDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.tertiaryBackground));
        selectDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.themeColorAlpha10));
        normalTextSize = 14;
        selectTextSize = 14;
        mTypeface = TypefaceUtils.getNormalTypeface(this.getContext());
        magic.recycle();
    }

    /**
     * Inner class so it can read indicators, the colors and the templates of the enclosing view
     * directly.
     */
    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Lets code that holds only the adapter reach the enclosing indicator.
         */
        public TabMagicIndicatorWithBg getOuter() {
            return TabMagicIndicatorWithBg.this;
        }

        @Override
        public int getCount() {
            // Requires init to have set indicators.
            return indicators.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A line indicator is still supplied but hidden, so the selected tab is marked only by
            // its title's color and background.
            LinePagerIndicator b = new LinePagerIndicator(context);
            b.setMode(2);
            b.setVisibility(View.GONE);
            return b;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            // Clicks go to a TabBgPageListener built with this adapter and the tab index.
            commonPagerTitleView.setOnClickListener(new TabBgPageListener(this, index));
            TextView textView = new TextView(context);
            // Width follows the text, and height is the qb_px_28 dimension; the title is
            // vertically centered with 4dp margins on each side.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.qb_px_28));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.setMarginStart(UIUtil.dip2px(context, 4.0));
            layoutParams.setMarginEnd(UIUtil.dip2px(context, 4.0));
            // 10dp of horizontal padding keeps the text inside the background; vertical padding is
            // zero because the fixed height and centered gravity place the text.
            int padding = UIUtil.dip2px(context, 10.0);
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(normalColor);
            textView.setTypeface(mTypeface);
            textView.setIncludeFontPadding(false);
            textView.setText(indicators.get(index).name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
            textView.setBackground(normalDrawable.getConstantState().newDrawable());
            // This content view is what getChildAt(0) returns in the selection callbacks.
            commonPagerTitleView.setContentView(textView, layoutParams);
            return commonPagerTitleView;
        }
    }
}
