package search.thumbnail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.search.adapter.NewsSearchAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import d.c.a.g_2;
import d.c.a.p.m.c_2;

/**
 * Chooses the scale type from the shape of the first loaded drawable, then loads entity.thumb into
 * the view, passing the 4:3 default image to both n and h.
 */
public class NewsThumbTarget extends c_2 {

    public final NewsSearchAdapter adapter;
    public final ImageView imageView;
    public final NewsItemEntity entity;

    public NewsThumbTarget(NewsSearchAdapter adapter, ImageView imageView, NewsItemEntity entity) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable d.c.a.p.n.b_2 transition) {
        // The cast assumes a Drawable is delivered; any other type throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        // Landscape images fill the view, others keep their aspect ratio
        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ((g_2) ((g_2) d.c.a.b_2.g(adapter.getContext())
                .g(entity.thumb)
                .n(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_4_3)))
                .h(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_4_3)))
                .E(imageView);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
