/*
 * Picks how a news thumbnail is scaled from the shape of an image Glide has already delivered,
 * then loads the entity's thumbnail into the view. The delivered drawable is only measured and is
 * never displayed. The second request uses the same 4:3 default drawable as both placeholder and
 * error image, so a failed load still leaves a framed default.
 */
package search.thumbnail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.search.adapter.NewsSearchAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;

public class NewsThumbTarget extends CustomTarget {

    public final NewsSearchAdapter adapter;
    public final ImageView imageView;
    public final NewsItemEntity entity;

    public NewsThumbTarget(NewsSearchAdapter adapter, ImageView imageView, NewsItemEntity entity) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // The cast relies on the request having been built for a Drawable, since the raw
        // CustomTarget passes the resource as an Object.
        Drawable drawable = (Drawable) resource;
        // Landscape images fill the view, others keep their aspect ratio
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            // For example, 400x300 is wider than tall and is stretched to fill. A square 300x300
            // is not strictly wider, so it takes the FIT_CENTER branch.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(adapter.getContext())
                .load(entity.thumb)
                .placeholder(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_4_3)))
                .error(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_4_3)))
                .into(imageView);
    }

    /**
     * The cleared placeholder is ignored, because this target never keeps the measured drawable.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
