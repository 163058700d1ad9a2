/*
 * Renders view type 26 as a full-width banner image with a fixed 9:2 shape and a bordered tag
 * label. The image size is recomputed from the screen width on each bind, and the image itself is
 * loaded with Glide.
 */
package app.news.item.provider;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NarrowPicProvider extends BaseItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.narrow_pic_provider;
    }

    @Override
    public int getItemViewType() {
        return 26;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        // The width is the screen width minus the qb_px_16 dimension, and the height is derived
        // from it. For example, a width of 1064 gives 1064*2/9 = 236 after integer division.
        layoutParams.width = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16);
        layoutParams.height = layoutParams.width * 2 / 9;
        TextView tvTag = helper.getView(R.id.tvTag);
        // ALL caches both the original download and the decoded result on disk.
        Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivThumb);
        // LoginHelper.getTagText supplies the label for this entity.
        tvTag.setText(LoginHelper.getTagText(getContext(), entity));

        // The border drawable is created anew on each bind from the white_40 colour and the
        // qb_px_1 dimension.
        Drawable bgDrawable = ViewUtils.createRectangleGradientDrawableWithBorder(3.0F, ContextCompat.getColor(getContext(), R.color.white_40), 0, getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_1));
        tvTag.setBackground(bgDrawable);
    }
}
