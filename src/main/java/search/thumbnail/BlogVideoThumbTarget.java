/*
 * Shows a blog video's thumbnail once Glide delivers a first image. When that image arrives, the
 * callback puts it in the view with centred scaling and then starts a second Glide load of the
 * entity's thumbnail into the same view. The adapter supplies the context for both the request and
 * the placeholder drawable.
 */
package search.thumbnail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.search.adapter.BlogVideoSearchAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;

public class BlogVideoThumbTarget extends CustomTarget {

    public final BlogVideoSearchAdapter adapter;
    public final ImageView imageView;
    public final BlogWorksEntity entity;

    public BlogVideoThumbTarget(BlogVideoSearchAdapter adapter, ImageView imageView, BlogWorksEntity entity) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // Glide hands over an untyped resource because the class extends the raw CustomTarget, so
        // the cast assumes the request was built to produce a Drawable.
        Drawable drawable = (Drawable) resource;
        // The scale type is set before the drawable so that the first frame is already letterboxed
        // rather than stretched.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // This image stays visible only until the following request shows its placeholder or its
        // result in the same view.
        imageView.setImageDrawable(drawable);
        // Load the thumbnail into the view, with a placeholder while it loads
        ((RequestBuilder) com.bumptech.glide.Glide.with(adapter.getContext())
                .load(entity.thumb)
                .placeholder(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_9_15)))
                .into(imageView);
    }

    /**
     * Nothing is released here, because the target holds no bitmap of its own beyond what it has
     * already passed to the view.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
