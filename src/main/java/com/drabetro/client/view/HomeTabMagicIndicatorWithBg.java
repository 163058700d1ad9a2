/*
 * Builds a ViewPager tab strip in which each MenuEntity becomes a row inflated from
 * cascade_item_layout, holding a name TextView and a divider, wrapped in a CommonPagerTitleView.
 * init stores the context, list and pager and builds the adapter and CommonNavigator; before it,
 * setCurrentItem does nothing. The navigator's select and deselect callbacks find the name text in
 * a row and switch it between the theme color and secondText. Both states use 14 dip, so selection
 * changes only the color. Page selections are forwarded to a
 * TabMagicIndicator.OnPageSelectListener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.MagicIndicator;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.CommonNavigator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorsatec.www.R;

import app.attr.AttrIds;
import app.ui.listener.HomeTabBgPageListener;

import java.util.List;

public class HomeTabMagicIndicatorWithBg extends MagicIndicator {
    private Context context;

    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigator commonNavigator;

    public ViewPager viewPager;

    private List<MenuEntity> indicators;

    private int normalColor;
    private int selectColor;

    private Drawable normalDrawable;
    private Drawable selectDrawable;

    private int normalTextSize;
    private int selectTextSize;

    private TabMagicIndicator.OnPageSelectListener listener;

    private int bgColor;

    private Typeface mTypeface;

    public HomeTabMagicIndicatorWithBg(Context context) {
        this(context, null);
    }

    public HomeTabMagicIndicatorWithBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styled attributes come from the attrGroupSeven group. Index 0 is the background color,
        // which defaults to fiveLevelsBackground, and the array is recycled only after every read.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrGroupSeven);
        bgColor = array.getColor(0, ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        selectColor = ContextCompat.getColor(context, R.color.themeColor);
        normalColor = ContextCompat.getColor(context, R.color.secondText);
        normalDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.tertiaryBackground));
        selectDrawable = ViewUtils.createRectangleGradientDrawable(2.0F, ContextCompat.getColor(context, R.color.themeColorAlpha10));
        normalTextSize = 14;
        selectTextSize = 14;
        mTypeface = TypefaceUtils.getNormalTypeface(getContext());
        array.recycle();
    }

    private void initMagicIndicator() {
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        // Each override calls super first to keep the navigator's own selection handling, then
        // restyles the title.
        commonNavigator = new CommonNavigator(context) {
            @Override
            public void onSelected(int index, int total) {
                super.onSelected(index, total);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView commonPagerTitleView = (CommonPagerTitleView) pagerTitleView;
                    // Child 0 is the row inflated in getTitleView. Its root is cast to
                    // RelativeLayout, so the layout's root has to be one, and txtName is looked up
                    // inside it.
                    TextView textView = ((RelativeLayout) commonPagerTitleView.getChildAt(0)).findViewById(R.id.txtName);
                    textView.setTextColor(selectColor);
                    textView.setTypeface(mTypeface);
                    textView.setIncludeFontPadding(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectTextSize);
                }
            }

            @Override
            public void onDeselected(int index, int total) {
                super.onDeselected(index, total);
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }
                if (pagerTitleView instanceof CommonPagerTitleView) {
                    CommonPagerTitleView commonPagerTitleView = (CommonPagerTitleView) pagerTitleView;
                    TextView textView = ((RelativeLayout) commonPagerTitleView.getChildAt(0)).findViewById(R.id.txtName);
                    textView.setTypeface(mTypeface);
                    textView.setTextColor(normalColor);
                    textView.setIncludeFontPadding(false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
                }
            }
        };
        // Only skim-over is set here; the navigator's other settings keep their defaults.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        // Binding reads viewPager, which init assigns before this runs.
        ViewPagerHelper.bind(this, viewPager);
    }

    public void setListener(TabMagicIndicator.OnPageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are set before initMagicIndicator because getCount reads the list as soon as the
     * adapter is queried, and the binding reads the pager.
     */
    public void init(Context context, List<MenuEntity> indicators, ViewPager viewPager) {
        this.context = context;
        this.indicators = indicators;
        this.viewPager = viewPager;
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
     * Updates the navigator's selection, then jumps the pager without animation. This does nothing
     * until init has built the navigator and stored the pager.
     */
    public void setCurrentItem(int index) {
        if (commonNavigator != null && viewPager != null) {
            commonNavigator.onPageSelected(index);
            viewPager.setCurrentItem(index, false);
        }
    }

    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
        public HomeTabMagicIndicatorWithBg getOuter() {
            return HomeTabMagicIndicatorWithBg.this;
        }

        @Override
        public int getCount() {
            // Requires the non-null list supplied through init.
            return indicators.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            // The click handler receives this adapter and the row's index.
            commonPagerTitleView.setOnClickListener(new HomeTabBgPageListener(this, index));
            FrameLayout.LayoutParams layoutParams;
            // The row is inflated without a parent; its sizing comes from the params passed to
            // setContentView below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cascade_item_layout, null);
            TextView textView = view.findViewById(R.id.txtName);
            // the divider is hidden after the last item
            view.findViewById(R.id.line).setVisibility(index == indicators.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Rows are a fixed qb_px_28 tall with a wrapped width and are centered vertically.
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.qb_px_28));
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // New rows start in the unselected style; the navigator's onSelected later applies
            // selectColor to the current row.
            textView.setTextColor(normalColor);
            textView.setTypeface(mTypeface);
            textView.setIncludeFontPadding(false);
            textView.setText(indicators.get(index).name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
            commonPagerTitleView.setContentView(view, layoutParams);
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A line indicator is supplied but hidden, so selection shows only as a change in text
            // color.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setVisibility(View.GONE);
            return indicator;
        }
    }
}
