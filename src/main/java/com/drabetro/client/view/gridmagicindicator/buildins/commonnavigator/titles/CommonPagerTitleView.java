/*
 * A FrameLayout wrapper that turns any view into a tab title: setContentView swaps its single
 * child, and the empty selection callbacks leave every visual change to subclasses.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab holding any content view (a logo, a text with a divider). It does not restyle itself: the
 * navigator's onSelected and onDeselected overrides restyle the content.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    /**
     * The content view becomes child 0, the only child.
     */
    public void setContentView(View contentView, FrameLayout.LayoutParams lp) {
        // Clearing first keeps at most one child; a null content view leaves the tab empty.
        removeAllViews();
        if (contentView != null) {
            if (lp == null) {
                // Without given params, the content fills the tab in both directions.
                lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addView(contentView, lp);
        }
    }
}
