/*
 * A text view that always reports itself as focused, so TextView's marquee scrolling, where
 * ellipsize is set to marquee, can run without the view holding real focus.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(@NonNull Context context) {
        super(context);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This only changes what TextView sees when it decides whether to animate; it does not request
     * input focus.
     */
    @Override
    public boolean hasFocus() {
        return true;
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
