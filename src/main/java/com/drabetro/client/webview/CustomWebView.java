/*
 * A plain WebView subclass with the code constructor and the layout-inflation constructor; it adds
 * no behaviour of its own.
 */
package com.drabetro.client.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the link and release pages; its settings, bridge and clients are set by the pages.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
