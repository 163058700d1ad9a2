/*
 * Works only through getItemOffsets: the parent class computes the offsets first, and then the
 * first adapter row with a drawable set gets its top replaced by the drawable's intrinsic height,
 * while drawing is left to the parent class.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The divider of a list whose menu has topGap: like DividerItemDecoration, with one more divider's
 * gap above the first row.
 */
public class DividerItemDecoration2 extends DividerItemDecoration {

    public DividerItemDecoration2(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0 && getDrawable() != null) {
            // For example, a divider 2 px high gives row 0 a top offset of 2 px, and every other
            // row keeps the offset from super.
            outRect.top = getDrawable().getIntrinsicHeight();
        }
    }
}
