/*
 * Computes left and right insets for each item of a grid RecyclerView from the screen width, the
 * column count and a spacing value, so that leftover width is shared out as side spacing. The
 * item's column is its adapter position modulo spanCount. Each call appends the item's right inset
 * to offsets, and columns after the first read an earlier entry back by index column-1 to shift
 * their left inset.
 */
package com.drabetro.client.video.main;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GridLayoutManager的分割线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;//spanCount 列
    public int spacing;//item之间的间隔
    public int screenWidth;
    /**
     * Right insets in the order getItemOffsets computes them, read back by list index rather than
     * by position.
     */
    public List<Integer> offsets;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp) {
        this.spanCount = spanCount;
        spacing = spacingDp;
        screenWidth = ScreenUtils.getScreenWidth(context);
        offsets = new ArrayList<>();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//获取view 的位置

        // 需要将留白均匀分配到 left，后面列的 left 要减去前一列 item 已占用的 right 偏移量

        int itemWidth = screenWidth;
        // Width left after taking spacing once per column; when it is zero or negative the method
        // returns and outRect keeps whatever values it already had.
        int blank =  itemWidth - spacing * spanCount;
        if(blank <= 0){
          return;
        }
        // Example: screenWidth 1080, spanCount 3, spacing 30 gives blank 990, sideSpacing 990/4 =
        // 247 (integer division) and screenItemWidth 360.
        int sideSpacing = blank/(spanCount + 1);
        int screenItemWidth = screenWidth / spanCount;

        int column = position % spanCount;

        // With those numbers and offsets starting empty at position 0, column 0 gets left 247 and
        // right 360-30-247 = 83; column 1 reads offsets[0] = 83, so left 164 and right 166.
        if (column == 0) {
            outRect.left = sideSpacing;
            outRect.right = screenItemWidth - spacing - sideSpacing;
            offsets.add(outRect.right);
        } else if (column == spanCount - 1) {
            outRect.left = sideSpacing - offsets.get(column-1);
            outRect.right = screenItemWidth - spacing - outRect.left;
            offsets.add(outRect.right);
        } else {
            outRect.left = sideSpacing - offsets.get(column-1);
            outRect.right = screenItemWidth - spacing - outRect.left;
            offsets.add(outRect.right);
        }
    }
}
