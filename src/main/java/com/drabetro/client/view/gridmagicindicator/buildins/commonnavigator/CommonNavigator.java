/*
 * Builds its views in init: a horizontal scroll view holding a frame in which the title rows and
 * the indicator layer are stacked. init runs when the navigator is attached, when the adapter
 * changes after that, and when the adapter reports new data. After each layout, onLayout records
 * every title's rectangle, passes the list to the indicator and, by default, reselects the current
 * tab so the strip scrolls to it. Page events then drive selection through select, and scrollState
 * decides whether skimming applies. The row, size and indicatorOnTop options are read only by
 * init, so they take effect at the next build.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.gridmagicindicator.abs.IPagerNavigator;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling tab strip built from a CommonNavigatorAdapter. The home strip (isHome)
 * lays its tabs out in lineNum rows of itemHeight, itemPad dip apart; other strips have one row.
 * onSelected and onDeselected tell the titles of selection changes and may be overridden to
 * restyle them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView scrollView;
    /**
     * A vertical stack of row layouts; each title sits in a row, which is why positions add the
     * row's offset.
     */
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    /**
     * Bounds of each title, in adapter order, in the coordinates of the frame inside the scroll
     * view; onLayout fills it, with an empty Rect for a title that is not a View.
     */
    private final List<Rect> positions = new ArrayList<>();
    /**
     * Set by onAttachToMagicIndicator; until then init does not run, so setAdapter and data
     * changes only store state.
     */
    private boolean attached;

    /**
     * Index of the selected title; it is kept across rebuilds and pulled back into range when the
     * count shrinks.
     */
    private int currentIndex;
    /**
     * The last state from onPageScrollStateChanged; skimming and reselect-on-layout both check it.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private boolean home;
    private int lineNum = 1;
    private int itemHeight;
    private double picItemWidth;
    private double itemPad;
    private boolean skimOver;
    private boolean enablePivotScroll;
    private boolean reselectWhenLayout = true;
    private boolean indicatorOnTop;

    /**
     * Registered on the adapter in setAdapter; a data change rebuilds every view and title from
     * scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    private void init() {
        // Everything is rebuilt, so the old titles, positions and indicator are all dropped first.
        removeAllViews();
        titleViews.clear();
        positions.clear();
        indicator = null;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the content to the strip's width when the tabs are narrower.
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout content = new FrameLayout(getContext());
        // The content wraps its width, so it can grow wider than the strip and scroll.
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        indicatorContainer = new FrameLayout(getContext());
        // The later child is drawn over the earlier one.
        if (indicatorOnTop) {
            content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Without an adapter the empty containers stay in place.
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Rows apply only to the home strip; a lineNum below 1 is treated as 1.
        int rows = home ? Math.max(1, lineNum) : 1;
        // Ceiling division: 7 tabs in 2 rows give 4 per row, so the rows hold 4 and 3. 4 tabs with
        // lineNum 3 give 2 per row and only 2 rows. An empty adapter still gets 1, which keeps the
        // modulo below from dividing by zero.
        int perRow = Math.max(1, (count + rows - 1) / rows);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                // A home row with a set itemHeight gets that fixed height and no weight; otherwise
                // each row takes an equal share of the height through weight 1.
                titleContainer.addView(row, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        home && itemHeight > 0 ? itemHeight : LayoutParams.MATCH_PARENT, home && itemHeight > 0 ? 0 : 1));
            }
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            // A title that is not a View is still kept in titleViews so the indices match the
            // adapter, but it is not shown.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                if (home) {
                    // Half the gap goes on each side: itemPad 10 at density 2 gives 10-pixel
                    // margins, so neighbouring tabs are 20 pixels apart.
                    lp.leftMargin = lp.rightMargin = UIUtil.dip2px(getContext(), itemPad / 2);
                    // Only CommonPagerTitleView titles get the least width from picItemWidth.
                    if (titleView instanceof CommonPagerTitleView) {
                        ((View) titleView).setMinimumWidth(UIUtil.dip2px(getContext(), picItemWidth));
                    }
                }
                row.addView((View) titleView, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A smaller new count pulls the selection back to the last title, or to 0 when there are
        // none.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        // Every title gets exactly one of onSelected or onDeselected, so rebuilt titles start in
        // the right state.
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                onSelected(i, count);
            } else {
                onDeselected(i, count);
            }
        }
        if (indicator != null) {
            // The indicator learns the selection before positions exist; onLayout supplies them
            // afterwards.
            indicator.onPageSelected(currentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // There is nothing to measure before init has built titles for an adapter.
        if (adapter == null || titleContainer == null) {
            return;
        }
        positions.clear();
        for (IPagerTitleView titleView : titleViews) {
            if (titleView instanceof View) {
                View view = (View) titleView;
                View row = (View) view.getParent();
                // Each title's left and top are relative to its row, so the container's and row's
                // offsets are added. For example, a title at left 120 in a second row of height 34
                // gets x 120 and y 34.
                int x = titleContainer.getLeft() + row.getLeft() + view.getLeft();
                int y = titleContainer.getTop() + row.getTop() + view.getTop();
                positions.add(new Rect(x, y, x + view.getWidth(), y + view.getHeight()));
            } else {
                positions.add(new Rect());
            }
        }
        if (indicator != null) {
            // A copy is passed, so clearing positions on the next layout leaves the indicator's
            // list intact.
            indicator.onPositionDataProvide(new ArrayList<>(positions));
        }
        // Only when idle, so a layout during a drag does not jump the selection; this is also what
        // first scrolls the strip to the current tab, since scrollToTitle needs positions.
        if (isReselectWhenLayout() && scrollState == ViewPager.SCROLL_STATE_IDLE && !titleViews.isEmpty()) {
            onPageSelected(currentIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page events that arrive before an adapter is set are ignored.
        if (adapter == null) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // While the pager is dragged or settling, the tab the pages pass over is shown selected.
        if (skimOver && scrollState != ViewPager.SCROLL_STATE_IDLE) {
            // Past halfway the next tab is taken: position 2 at offset 0.7 selects 3, while at 0.3
            // it stays at 2.
            int index = positionOffset > 0.5f ? position + 1 : position;
            if (index != currentIndex && index < titleViews.size()) {
                select(index);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Out-of-range positions are ignored, as is every position before the titles are built.
        if (adapter == null || position < 0 || position >= titleViews.size()) {
            return;
        }
        select(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // Scrolling needs positions, so before the first layout it does nothing.
        scrollToTitle(position);
    }

    private void select(int index) {
        int total = titleViews.size();
        // The bound check skips a stale index from a larger list; when index equals currentIndex,
        // only onSelected is repeated.
        if (index != currentIndex && currentIndex < total) {
            onDeselected(currentIndex, total);
        }
        currentIndex = index;
        onSelected(index, total);
    }

    /**
     * With pivot scroll the selected tab is centred; otherwise the strip scrolls only as far as
     * it takes to show the tab whole.
     */
    private void scrollToTitle(int index) {
        if (scrollView == null || index >= positions.size()) {
            return;
        }
        Rect rect = positions.get(index);
        int width = scrollView.getWidth();
        if (enablePivotScroll) {
            // Example: a tab centred at 500 in a 360-pixel strip scrolls to 320;
            // HorizontalScrollView clamps targets outside its range.
            scrollView.smoothScrollTo(rect.centerX() - width / 2, 0);
        } else if (rect.left < scrollView.getScrollX()) {
            // A tab cut off on the left has its left edge brought to the strip's left.
            scrollView.smoothScrollTo(rect.left, 0);
        } else if (rect.right > scrollView.getScrollX() + width) {
            // A tab cut off on the right: a right edge at 700 in a 360-pixel strip scrolls to 340.
            scrollView.smoothScrollTo(rect.right - width, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only stored here; the next onPageScrolled and onLayout read it.
        scrollState = state;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // init runs only from this point on, so the options and adapter set earlier are all
        // applied in this one build.
        attached = true;
        init();
    }

    /**
     * Public and overridable; it is called for every title during init and on each selection
     * change.
     */
    public void onSelected(int index, int totalCount) {
        IPagerTitleView titleView = getPagerTitleView(index);
        if (titleView != null) {
            titleView.onSelected(index, totalCount);
        }
    }

    public void onDeselected(int index, int totalCount) {
        IPagerTitleView titleView = getPagerTitleView(index);
        if (titleView != null) {
            titleView.onDeselected(index, totalCount);
        }
    }

    /**
     * Null before the tabs are built or for an index out of range.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        if (index < 0 || index >= titleViews.size()) {
            return null;
        }
        return titleViews.get(index);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same adapter is neither registered again nor rebuilt.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            // Unregistering keeps the old adapter's changes from rebuilding this strip.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    /**
     * Returns this so the call can be chained; like the other layout options, it is read in init.
     */
    public CommonNavigator isHome(boolean home) {
        this.home = home;
        return this;
    }

    /**
     * Row count for the home strip; ignored otherwise.
     */
    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    /** Row height in pixels, for the home strip. */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /** Least width of a picture tab in dip, for the home strip. */
    public void setPicItemWidth(double picItemWidth) {
        this.picItemWidth = picItemWidth;
    }

    /** Gap between tabs in dip, for the home strip. */
    public void setItemPad(double itemPad) {
        this.itemPad = itemPad;
    }

    /**
     * Read on each scroll, so it takes effect at once.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * Read in scrollToTitle on each selection.
     */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public boolean isReselectWhenLayout() {
        return reselectWhenLayout;
    }

    /** Whether each layout selects the current tab again, after its bounds are known. */
    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        this.reselectWhenLayout = reselectWhenLayout;
    }

    /** Whether the indicator is drawn over the titles rather than under them. */
    public void setIndicatorOnTop(boolean indicatorOnTop) {
        this.indicatorOnTop = indicatorOnTop;
    }
}
