/*
 * Lays out a list of strings as tappable single-line tag chips that wrap into rows. Styling is
 * read once from attributes in init and kept in fields. bindData then rebuilds the children. It
 * creates each chip with createItemView, measures it with getItemViewWidth, and asks isNextLayout
 * whether the running row width has reached the limit; if so, a new horizontal row is added under
 * this vertical root. A tap reports the chip's position and text to the listener set through
 * setOnItemClickListener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.attr.AttrIds;

import java.util.List;

public class MultipleTextView extends LinearLayout {

    /**
     * Pixel sizes and colors read once in init; every chip that bindData creates takes its look
     * from these values.
     */
    private int itemPaddingTop, itemPaddingBottom, itemPaddingRight, itemPaddingLeft;
    private int horizonSpace, verticalSpace;
    private int itemRadius, itemTextSize, itemTextColor, itemSelectedTextColor;
    private int itemBackgroundColor, itemSelectedBackgroundColor;
    /**
     * Subtracted from the screen width in isNextLayout to get the usable row width.
     */
    private int itemMargin;
    private OnItemClickListener onItemClickListener;

    public MultipleTextView(Context context) {
        this(context, null);
    }

    public MultipleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private TextView createItemView(int i, final String name, boolean isSelected) {
        TextView textView = new TextView(getContext());
        // All chips share a fixed height taken from a dimension resource. The right margin equals
        // horizonSpace, the same amount getItemViewWidth adds, so the row width sum includes the
        // gaps between chips.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.qb_px_32));
        params.setMargins(0, 0, horizonSpace, 0);
        textView.setLayoutParams(params);
        textView.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        // Only the chip at the selected position gets the selected text and background colors;
        // both kinds of background are rounded rectangles with radius itemRadius.
        if (isSelected) {
            textView.setTextColor(itemSelectedTextColor);
            textView.setBackground(ViewUtils.createRectangleGradientDrawable(itemRadius, itemSelectedBackgroundColor));
        } else {
            textView.setTextColor(itemTextColor);
            textView.setBackground(ViewUtils.createRectangleGradientDrawable(itemRadius, itemBackgroundColor));
        }
        textView.setText(name);
        textView.setMaxLines(1);
        final int position = i;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after bindData still
                // receives taps; with none set, taps are ignored.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, name);
                }
            }
        });

        return textView;
    }

    private int getItemViewWidth(TextView textView) {
        // An UNSPECIFIED spec lets the chip take its full one-line text width, unconstrained by
        // any parent.
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        textView.measure(measureSpec, measureSpec);
        int measuredWidth = textView.getMeasuredWidth();
        return measuredWidth + horizonSpace;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int defSpace = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        int defTextSize = getResources().getDimensionPixelSize(R.dimen.qb_px_14);
        int defPadding = getResources().getDimensionPixelSize(R.dimen.qb_px_15);

        // Attributes are looked up by index in AttrIds.attrGroupThree. Each one falls back to the
        // given resource value, or to 0, when it is not set in XML.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrGroupThree);

        itemRadius = a.getDimensionPixelSize(8, getResources().getDimensionPixelSize(R.dimen.qb_px_32));

        horizonSpace = a.getDimensionPixelSize(0, defSpace);
        verticalSpace = a.getDimensionPixelSize(13, defSpace);
        itemTextSize = a.getDimensionPixelSize(12, defTextSize);
        itemTextColor = a.getColor(11, getResources().getColor(R.color.primaryText));
        itemSelectedTextColor = a.getColor(10, getResources().getColor(R.color.primaryText));
        itemBackgroundColor = a.getColor(2, getResources().getColor(R.color.tertiaryBackground));
        itemSelectedBackgroundColor = a.getColor(9, getResources().getColor(R.color.tertiaryBackground));
        itemPaddingLeft = a.getDimensionPixelSize(5, defPadding);
        itemPaddingRight = a.getDimensionPixelSize(6, defPadding);
        itemPaddingTop = a.getDimensionPixelSize(7, 0);
        itemPaddingBottom = a.getDimensionPixelSize(4, 0);
        itemMargin = a.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.qb_px_35));

        // The TypedArray must be recycled once all values are read; no attribute may be read from
        // it after this.
        a.recycle();

        // Rows are stacked vertically; each row is its own horizontal LinearLayout.
        setOrientation(LinearLayout.VERTICAL);

    }

    private boolean isNextLayout(int totalWidth) {
        // The limit comes from the screen width, not from this view's measured width. Example: a
        // 1080 px screen and an itemMargin of 35 px give 1045, so a row whose chips sum to 1045 or
        // more triggers a new row.
        int itemContainerWidth = DeviceUtils.getScreenWidth(getContext()) - itemMargin;
        boolean hasNextLayout = totalWidth >= itemContainerWidth;
        return hasNextLayout;
    }

    public void bindData(List<String> data) {
        // Passing -1 marks no chip as selected.
        bindData(data, -1);
    }

    public void bindData(List<String> data, int selectedIndex) {
        // Null or empty data returns before removeAllViews, so any chips from an earlier call stay
        // on screen.
        if (null == data || data.size() == 0)
            return;

        removeAllViews();

        LinearLayout layout = null;
        int textViewCount = data.size();
        int totalWidth = 0;
        for (int i = 0; i < textViewCount; i++) {
            TextView textView = null;
            if (selectedIndex >= 0 && selectedIndex == i) {
                textView = createItemView(i, data.get(i), true);
            } else {
                textView = createItemView(i, data.get(i), false);
            }

            // Ids are the 1-based position of each chip in the list.
            textView.setId(i + 1);
            int itemWidth = getItemViewWidth(textView);
            totalWidth = totalWidth + itemWidth;

            // Row break trace: chips 300 px wide (spacing included) against a limit of 1045 sum to
            // 300, 600, 900, then 1200. The fourth chip crosses the limit, so it starts a new row
            // and totalWidth restarts at 300. The first chip always opens a row, so layout is
            // never null below. A chip wider than the limit is still placed, alone in its own row.
            boolean hasNextLayout = isNextLayout(totalWidth) || 0 == i;
            if (hasNextLayout) {
                totalWidth = itemWidth;
                layout = new LinearLayout(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row, the first included, gets verticalSpace above it.
                params.setMargins(0, verticalSpace, 0, 0);
                layout.setLayoutParams(params);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                addView(layout);
            }

            layout.addView(textView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the zero-based index in the bound list and the chip's text.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, String item);
    }
}
