/*
 * Selection callbacks for one tab title, each given the tab's index and the total tab count.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of CommonNavigator, told when its page becomes or stops being the selected one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
