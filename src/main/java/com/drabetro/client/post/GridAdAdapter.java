/*
 * Binds each PayLoad of a poster's picture grid to a ShapeableImageView. The image's corners
 * depend on the item's place in a repeating cycle of six, so that only outer corners of each block
 * are rounded. Its size is a third of the screen width less insets, at a height-to-width ratio of
 * 86:115. The payload url is loaded with Glide, and a default 4:3 picture shows while loading and
 * on failure. GridPicAdView creates this adapter with a row layout and hands it the poster's
 * thumbs.
 */
package com.drabetro.client.post;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.DeviceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lorsatec.www.R;

public class GridAdAdapter extends BaseQuickAdapter<PayLoad, BaseViewHolder> {
    public GridAdAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PayLoad item) {
        // Radius in pixels for the one rounded corner an item may get.
        float cornerSize = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = new ShapeAppearanceModel().toBuilder();
        // With three pictures per row (width divided by 3 below), six items fill two rows.
        // Remainders 0, 2, 3 and 5 round the top-left, top-right, bottom-left and bottom-right
        // corners; 1 and 4 stay square. For example, position 8 gives 2, so top-right is rounded.
        switch (getItemPosition(item) % 6) {
            case 0:
                shapeAppearanceModelBuilder
                        .setTopLeftCornerSize(cornerSize) // Top-left corner (rounded)
                        .setTopRightCornerSize(0)  // Top-right corner (square)
                        .setBottomLeftCornerSize(0) // Bottom-left corner (square)
                        .setBottomRightCornerSize(0);  // Bottom-right corner (square)
                break;
            case 1:
                shapeAppearanceModelBuilder.setAllCornerSizes(0);
                break;
            case 2:
                shapeAppearanceModelBuilder
                        .setTopLeftCornerSize(0)  // Top-left corner (square)
                        .setTopRightCornerSize(cornerSize) // Top-right corner (rounded)
                        .setBottomLeftCornerSize(0) // Bottom-left corner (square)
                        .setBottomRightCornerSize(0);  // Bottom-right corner (square)
                break;
            case 3:
                shapeAppearanceModelBuilder
                        .setTopLeftCornerSize(0)  // Top-left corner (square)
                        .setTopRightCornerSize(0) // Top-right corner (square)
                        .setBottomLeftCornerSize(cornerSize) // Bottom-left corner (rounded)
                        .setBottomRightCornerSize(0);  // Bottom-right corner (square)
                break;
            case 4:
            // A remainder outside 0..5 can only come from a negative position, such as -1 when the
            // item is not found. That gives -1 % 6 = -1, which lands here and leaves all corners
            // square.
            default:
                shapeAppearanceModelBuilder.setAllCornerSizes(0);
                break;
            case 5:
                shapeAppearanceModelBuilder
                        .setTopLeftCornerSize(0)  // Top-left corner (square)
                        .setTopRightCornerSize(0) // Top-right corner (square)
                        .setBottomLeftCornerSize(0) // Bottom-left corner (square)
                        .setBottomRightCornerSize(cornerSize);  // Bottom-right corner (rounded)
                break;
        }
        ShapeableImageView shapeableImageView = baseViewHolder.getView(R.id.ivPic);
        shapeableImageView.setShapeAppearanceModel(shapeAppearanceModelBuilder.build());
        RelativeLayout.LayoutParams pic = (RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.ivPic).getLayoutParams();
        // Three columns share the screen width minus two insets. For example, a 1080 px screen
        // with insets of 40 and 4 px gives (1080 - 44) / 3 = 345, and the height is then 345 * 86
        // / 115 = 258.
        pic.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_40) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4)) / 3;
        pic.height = pic.width * 86 / 115;
        // Reassigning the params makes the view lay out again with the new size.
        baseViewHolder.getView(R.id.ivPic).setLayoutParams(pic);
        Glide.with(getContext()).load(item.url).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3)).into(((ShapeableImageView) baseViewHolder.getView(R.id.ivPic)));

    }

}
