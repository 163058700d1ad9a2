/*
 * Renders a row of tab titles, one per MenuEntity name, above a ViewPager, and restyles titles as
 * the selection moves. init must be called first. It stores the context, list and pager, builds a
 * CommonNavigator whose onSelected and onDeselected overrides swap typeface, size and color, and
 * binds it to the pager through ViewPagerHelper. TabCommonNavigatorAdapter reads the list and the
 * outer view's color, size, typeface and indicator fields each time it builds a title or
 * indicator, so setters affect views built after they are called. Page changes reach an
 * OnPageSelectListener only when the page differs from the stored position.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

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
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorsatec.www.R;

import app.ui.listener.TabIndicatorClickListener;

import java.util.List;

public class TabMagicIndicator extends MagicIndicator {

    private int CUSTOM_INDEX = 2;

    private Context context;
    private TabCommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigator commonNavigator;
    private List<MenuEntity> indicators;
    public ViewPager viewPager;
    private boolean mAdjustMode;
    private boolean mShow = false;
    private int indicatorColor;
    private int normalColor;
    /**
     * Colors default to the light scheme: white when selected and the white_30 color set in the
     * constructor otherwise.
     */
    private int selectColor = Color.WHITE;
    /**
     * Text sizes are in dp, since they are applied with unit 1, TypedValue.COMPLEX_UNIT_DIP.
     */
    private int normalTextSize = 16;
    /**
     * Last selected page; it starts at 0, so a first selection of page 0 raises no listener call.
     */
    public int position;
    public OnPageSelectListener listener;
    private int selectTextSize = 16;

    /**
     * The normal and bold typefaces are loaded once in the constructor and reused for every title.
     */
    private final Typeface mTypeface;
    private final Typeface mSelectTypeface;

    public TabMagicIndicator(Context context) {
        this(context, null);
    }

    public TabMagicIndicator(Context context, AttributeSet attrs) {
        super(context,attrs);
        normalColor = ContextCompat.getColor(context, R.color.white_30);
        mTypeface = TypefaceUtils.getNormalTypeface(getContext());
        mSelectTypeface = TypefaceUtils.getBoldTypeface(getContext());
    }

    private void initMagicIndicator() {
        // Both the adapter and the navigator are kept in fields so setStyle and
        // notifyDataSetChanged can reach them later.
        commonNavigatorAdapter = new TabCommonNavigatorAdapter();
        //创建CommonNavigator
        commonNavigator = new CommonNavigator(context) {
            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);

                // There may be no title view for an index, and then styling is skipped; only
                // SimplePagerTitleView instances are restyled.
                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }

                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView view = (SimplePagerTitleView) pagerTitleView;
                    // Deselected titles go back to the normal typeface, size and color, applied
                    // after the superclass handling.
                    view.getPaint().setTypeface(mTypeface);
                    view.setTextSize(1, normalTextSize);
                    view.setTextColor(normalColor);
                }
            }

            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);

                IPagerTitleView pagerTitleView = getPagerTitleView(index);
                if (pagerTitleView == null) {
                    return;
                }

                if (pagerTitleView instanceof SimplePagerTitleView) {
                    SimplePagerTitleView view = (SimplePagerTitleView) pagerTitleView;
                    // Selected titles switch to the bold typeface, the select text size and the
                    // select color.
                    view.setTypeface(mSelectTypeface);
                    view.setTextSize(1, selectTextSize);
                    view.setTextColor(selectColor);
                }
            }
        };
        commonNavigator.setSkimOver(true);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        setNavigator(commonNavigator);
        // Binding needs viewPager, so init sets it before calling this.
        ViewPagerHelper.bind(this, viewPager);
    }

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }

    /**
     * Must run before setStyle, which reads the context stored here and the adapter built here.
     */
    public void init(Context context, List<MenuEntity> indicators, ViewPager viewPager) {
        this.context = context;
        this.indicators = indicators;
        this.viewPager = viewPager;
        initMagicIndicator();
    }

    public void notifyDataSetChanged(List<MenuEntity> indicators) {
        this.indicators = indicators;
        // Before init there is no adapter, so the new list is only stored and is used once the
        // navigator is built.
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        // The listener fires only on a change of page; position is updated afterwards so the next
        // comparison uses this page.
        if (listener != null && this.position != i) {
            listener.onPageSelect(i);
        }
        this.position = i;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setCurrentItem(int position) {
        // Does nothing until init has run. The navigator is updated first, then the pager jumps
        // without animation.
        if (commonNavigator != null && viewPager != null) {
            commonNavigator.onPageSelected(position);
            viewPager.setCurrentItem(position, false);//没有使用viewpager的滑动
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        // Used as the line color when the adapter next builds an indicator.
        this.indicatorColor = indicatorColor;
    }

    public void setListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /** 设置未选中颜色 */
    public TabMagicIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    /**
     * Title views created after the call use it; existing ones pick it up when next deselected.
     */
    public void setNormalTextSize(int normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    /** 设置选中颜色 */
    public TabMagicIndicator setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    /**
     * Picks the light or dark palette and recolors the existing titles at once, with the one
     * matching position in the selected color. For example, with position 1 and three tabs, tab 1
     * gets selectColor and tabs 0 and 2 get normalColor. It needs init to have run, since it reads
     * context and the adapter.
     */
    public void setStyle(boolean isLight) {
        if (isLight) {
            normalColor = ContextCompat.getColor(context, R.color.white_30);
            selectColor = Color.WHITE;
        } else {
            normalColor = ContextCompat.getColor(context, R.color.tertiaryText);
            selectColor = ContextCompat.getColor(context, R.color.primaryText);
        }
        int count = commonNavigatorAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(i);
            if (pagerTitleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView view = (SimplePagerTitleView) pagerTitleView;
                if (position == i) {
                    view.setTextColor(selectColor);
                } else {
                    view.setTextColor(normalColor);
                }
            }
        }
    }

    public void showIndicator(boolean show) {
        // Applies to indicators built after the call; the indicator is hidden by default.
        mShow = show;
    }

    public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Lets code holding only the adapter reach the enclosing indicator view.
         */
        public TabMagicIndicator getOuter() {
            return TabMagicIndicator.this;
        }

        @Override
        public int getCount() {
            // The count is read from the current list on each call, so replacing the list through
            // notifyDataSetChanged changes it.
            return indicators.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Builds a fixed 18dp by 2.5dp line in indicatorColor, shown only if
            // showIndicator(true) was called beforehand.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(UIUtil.dip2px(context, 18));
            indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
            indicator.setColors(indicatorColor);
            if (mShow) {
                indicator.setVisibility(VISIBLE);
            } else {
                indicator.setVisibility(GONE);
            }
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Each title starts in the unselected style with 11.8dp horizontal padding, and
            // onSelected applies the selected style later. Clicks go to TabIndicatorClickListener
            // with this adapter and the tab index.
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
            simplePagerTitleView.setNormalColor(normalColor);
            simplePagerTitleView.setSelectedColor(selectColor);
            simplePagerTitleView.setText(indicators.get(index).name);
            simplePagerTitleView.setTextSize(1, normalTextSize);
            simplePagerTitleView.setTypeface(mTypeface);
            int paddingPx = UIUtil.dip2px(context, 11.8);
            simplePagerTitleView.setPadding(paddingPx, 0, paddingPx, 0);
            simplePagerTitleView.setOnClickListener(new TabIndicatorClickListener(this, index));
            return simplePagerTitleView;
        }
    }
}
