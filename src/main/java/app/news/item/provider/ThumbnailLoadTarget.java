package app.news.item.provider;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import d.c.a.b_2;
import d.c.a.p.m.c_2;

/**
 * Load target used by BannerSpecialProvider. When it completes, entity.thumb is requested again
 * into the same image view.
 */
public class ThumbnailLoadTarget extends c_2 {
    public final NewsItemEntity entity;
    public final ImageView imageView;
    public final BannerSpecialProvider provider;

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable d.c.a.p.n.b_2 transition) {
        Drawable drawable = (Drawable) resource;
        // The scale type is set before the second request, so both the 9:15 default image and the
        // thumb use FIT_CENTER.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        b_2.g(provider.getContext()).g(entity.thumb)
                .n(ImageHelper.getDrawable(provider.getContext(), R.mipmap.icon_default_9_15))
                .E(imageView);
    }

    public ThumbnailLoadTarget(BannerSpecialProvider provider, ImageView imageView, NewsItemEntity newsItemEntity) {
        this.provider = provider;
        this.imageView = imageView;
        this.entity = newsItemEntity;
    }
}
