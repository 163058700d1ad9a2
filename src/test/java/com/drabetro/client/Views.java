package com.drabetro.client;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** What a test reads off the app's views. */
public final class Views {

    private Views() {
    }

    /** Lays a list out on a 1080 x 1920 screen, so that its rows exist. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
