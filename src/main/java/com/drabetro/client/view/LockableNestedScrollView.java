/*
 * Both constructors only forward to NestedScrollView, and no method is overridden, so layouts that
 * use this class get the base class's scrolling and nested-scroll dispatch.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView of the personal home page. Nothing locks it, so it scrolls as its parent does.
 */
public class LockableNestedScrollView extends NestedScrollView {

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
