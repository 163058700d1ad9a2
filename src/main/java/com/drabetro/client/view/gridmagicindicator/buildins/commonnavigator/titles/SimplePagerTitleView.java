/*
 * A centred, single-line text tab whose text is cut with an ellipsis at the end. The selection
 * callbacks switch its text colour between two stored values. Both colours start as 0, which is
 * fully transparent, so they need setting before the first callback.
 */
package com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab that takes selectedColor when its page is selected and normalColor otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int selectedColor;
    protected int normalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Horizontal padding of 10dp on each side and none vertically, converted to pixels for
        // this screen.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    /**
     * Only stored; the text colour changes at the next onSelected or onDeselected call.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
