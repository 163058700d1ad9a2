package search.thumbnail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.search.adapter.BlogVideoSearchAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import d.c.a.g_2;
import d.c.a.p.m.c_2;

/**
 * Handles the first loaded drawable for one blog video result, then starts a second load of
 * entity.thumb into the same view with the 9:15 default image as placeholder.
 */
public class BlogVideoThumbTarget extends c_2 {

    public final BlogVideoSearchAdapter adapter;
    public final ImageView imageView;
    public final BlogWorksEntity entity;

    public BlogVideoThumbTarget(BlogVideoSearchAdapter adapter, ImageView imageView, BlogWorksEntity entity) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable d.c.a.p.n.b_2 transition) {
        // The cast assumes a Drawable is delivered; any other resource type throws
        // ClassCastException.
        Drawable drawable = (Drawable) resource;
        // Always FIT_CENTER here, whatever the image shape, unlike the news target.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(drawable);
        // Load the thumbnail into the view, with a placeholder while it loads
        ((g_2) d.c.a.b_2.g(adapter.getContext())
                .g(entity.thumb)
                .n(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_9_15)))
                .E(imageView);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
