/*
 * The three page methods mirror ViewPager.OnPageChangeListener and arrive through MagicIndicator;
 * onAttachToMagicIndicator follows addView in setNavigator.
 */
package com.drabetro.client.view.gridmagicindicator.abs;

/**
 * A navigator shown by MagicIndicator; it must be a View.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator has been added to its MagicIndicator. */
    void onAttachToMagicIndicator();
}
