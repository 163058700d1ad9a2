/*
 * A CommonNavigator that swaps title fonts as tabs change. The selected title gets the bold font
 * and a deselected one goes back to the regular font. Each selection is also forwarded to the
 * TabMagicIndicator.OnPageSelectListener given at construction.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.CommonNavigator;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorsatec.www.R;

public class CustomizedNavigator extends CommonNavigator {
    /**
     * May be null; both callers check it before use.
     */
    public TabMagicIndicator.OnPageSelectListener listener;

    public CustomizedNavigator(Context context, TabMagicIndicator.OnPageSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // getPagerTitleView can return null, in which case the font is left alone.
        IPagerTitleView itemView = getPagerTitleView(index);
        if (itemView == null) {
            return;
        }
        if (itemView instanceof SimplePagerTitleView) {
            // Deselection sets the typeface on the title view's TextPaint, while selection goes
            // through setTypeface on the view itself.
            TextPaint textPaint = ((SimplePagerTitleView) itemView).getPaint();
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.source_han_sans_cn_regular);
            textPaint.setTypeface(typeface);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (listener != null) {
            // The listener is told before any font work, so it fires even when the title view is
            // missing or is not a SimplePagerTitleView.
            listener.onPageSelect(index);
        }
        IPagerTitleView itemView = getPagerTitleView(index);
        if (itemView == null) {
            return;
        }
        // Title views of any other IPagerTitleView type keep their fonts unchanged.
        if (itemView instanceof SimplePagerTitleView) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.source_hansans_cn_bold);
            ((SimplePagerTitleView) itemView).setTypeface(typeface);
        }
    }
}
