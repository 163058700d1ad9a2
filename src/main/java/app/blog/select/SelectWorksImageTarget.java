/*
 * Glide target for a work's image in SelectWorksAdapter. When the first load finishes, the
 * drawable it delivered is not used. Instead, the ImageView is set to FIT_CENTER and a second
 * Glide request loads the entity's thumb into it. That request caches only the final decoded
 * resource on disk and shows the icon_default_3_4 placeholder while loading.
 */
package app.blog.select;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.blog.select.SelectWorksAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class SelectWorksImageTarget extends CustomTarget<Drawable> {
    public final SelectWorksAdapter adapter;
    public final BlogWorksEntity entity;
    public final ImageView view;

    public SelectWorksImageTarget(SelectWorksAdapter selectWorksAdapter, ImageView imageView, BlogWorksEntity blogWorksEntity) {
        this.adapter = selectWorksAdapter;
        this.view = imageView;
        this.entity = blogWorksEntity;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // The scale type is set before the second request starts, so the thumb is drawn with
        // FIT_CENTER.
        this.view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        SelectWorksAdapter selectWorksAdapter = this.adapter;
        int i = SelectWorksAdapter.DEFAULT_ITEM_TYPE;
        ((RequestBuilder) ((RequestBuilder) Glide.with(selectWorksAdapter.getContext()).load(this.entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).placeholder(ImageHelper.getDrawable(this.adapter.getContext(), R.mipmap.icon_default_3_4))).into(this.view);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
