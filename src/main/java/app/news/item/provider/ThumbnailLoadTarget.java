/*
 * Glide target whose ready callback switches the image view to FIT_CENTER. It then starts a new
 * Glide load of the entity's thumbnail into that same view, using the 9:15 default image as the
 * placeholder. The provider is held only to supply a Context for both the drawable lookup and
 * Glide.
 */
package app.news.item.provider;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

public class ThumbnailLoadTarget extends CustomTarget {
    public final NewsItemEntity entity;
    public final ImageView imageView;
    public final BannerSpecialProvider provider;

    /**
     * Holds no reference to any loaded resource, so there is nothing to release when Glide clears
     * the load.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Starts a separate request bound to the provider's context rather than reusing the
        // callback's resource.
        Glide.with(provider.getContext()).load(entity.thumb)
                .placeholder(ImageHelper.getDrawable(provider.getContext(), R.mipmap.icon_default_9_15))
                .into(imageView);
    }

    public ThumbnailLoadTarget(BannerSpecialProvider provider, ImageView imageView, NewsItemEntity newsItemEntity) {
        this.provider = provider;
        this.imageView = imageView;
        this.entity = newsItemEntity;
    }
}
