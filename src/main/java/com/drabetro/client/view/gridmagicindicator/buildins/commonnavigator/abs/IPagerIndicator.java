/*
 * Callbacks an indicator view receives: the pager's scroll progress and selection, plus the title
 * bounds that the position arguments of the other two calls index into.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected tab of CommonNavigator; it must be a View.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * The titles' bounds in the navigator's content, one per tab in tab order.
     */
    void onPositionDataProvide(List<Rect> positions);
}
