/*
 * Lays a RecyclerView out at a fixed 1080 by 1920 size so its view holders are bound, then finds a
 * row or a child view by data position. view and row add the adapter's header count, so position 0
 * is the first data item even when headers are present.
 */
package com.drabetro.client;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** What a test reads off the app's views. */
public final class Views {

    private Views() {
    }

    /** Lays a list out on a 1080 x 1920 screen, so that its rows exist. */
    public static void layout(RecyclerView list) {
        // Both specs are EXACTLY, so the list takes exactly this size without a parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A row's view, after the list has been laid out. */
    public static View view(BaseQuickAdapter<?, ?> adapter, int position, int id) {
        layout(adapter.getRecyclerView());
        return adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), id);
    }

    public static View row(BaseQuickAdapter<?, ?> adapter, int position) {
        layout(adapter.getRecyclerView());
        // findViewHolderForAdapterPosition gives null for a row outside the 1920 laid-out pixels,
        // and reading itemView then throws.
        return adapter.getRecyclerView().findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount()).itemView;
    }

    public static String text(View view) {
        // The cast throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
