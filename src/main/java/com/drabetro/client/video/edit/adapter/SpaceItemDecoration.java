/*
 * Spaces the items of a RecyclerView: with 20 and 10, the first item gets 20 before it and every
 * item gets 10 after it, so neighbours stand 10 apart.
 */
package com.drabetro.client.video.edit.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts leftSpace before the first item and rightSpace after each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int leftSpace;
    public final int rightSpace;

    public SpaceItemDecoration(int leftSpace, int rightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed has no adapter position (-1), so it gets no left space.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? leftSpace : 0;
        outRect.right = rightSpace;
    }
}
