/*
 * Switches the selected cover when one thumbnail in llCoverList is tapped. The tapped child gets
 * CENTER_CROP and an opaque white border, and the previously selected child's border is set to
 * transparent. Then selectedIndex is updated and the matching coverList path is passed to
 * loadImage.
 */
package app.blog.release;

import android.view.View;
import android.widget.ImageView;

import com.drabetro.client.databinding.ActivityCoverPageBinding;
import com.drabetro.client.ui.blog.release.CoverPageActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Bound to a fixed index that must match both the child order in llCoverList and the order of
 * coverList.
 */
public final class CoverIndexClickListener implements View.OnClickListener {
    public final CoverPageActivity activity;
    public final int index;

    @Override
    public final void onClick(View view) {
        CoverPageActivity activity = this.activity;
        int index = this.index;
        RoundedImageView previous = (RoundedImageView) ((ActivityCoverPageBinding) activity.binding).llCoverList.getChildAt(activity.selectedIndex);
        RoundedImageView current = (RoundedImageView) ((ActivityCoverPageBinding) activity.binding).llCoverList.getChildAt(index);
        current.setScaleType(ImageView.ScaleType.CENTER_CROP);
        current.setBorderColor(-1);
        previous.setBorderColor(0);
        // selectedIndex must change only after it was read above, since it identifies the child
        // whose border is cleared.
        activity.selectedIndex = index;
        activity.loadImage(activity.coverList.get(index));
    }

    public CoverIndexClickListener(CoverPageActivity coverPageActivity, int i) {
        this.activity = coverPageActivity;
        this.index = i;
    }
}
