/*
 * Glide target for a hot-recommendation image. When the first load finishes, it shows the drawable
 * fit-centred in the image view. It then starts a second Glide request for the entry's thumb into
 * the same view, using the 4:3 default icon as both placeholder and error image. Clearing does
 * nothing, so the view keeps whatever it last showed.
 */
package app.videodetail.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.videodetail.HotRecommendAdapter;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

// 热门推荐的图片加载监听器
public class RecommendImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final HotRecommendAdapter adapter;
    public final ImageView imageView;
    public final NewsItemEntity entity;

    public RecommendImageTarget(final HotRecommendAdapter adapter, ImageView imageView, NewsItemEntity entity) {
        super();
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
    }


    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // The scale type is set before the drawable, so the first image is scaled to fit whole
        // within the view.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(resource);
        BaseQuickAdapter baseQuickAdapter = adapter;
        int defaultType = HotRecommendAdapter.defaultType;
        // The second request uses the adapter's context and targets the image view directly, not
        // this target.
        com.bumptech.glide.Glide.with(baseQuickAdapter.getContext()).load(entity.thumb)
                .placeholder(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_4_3))
                .error(ImageHelper.getDrawable(adapter.getContext(), R.mipmap.icon_default_4_3))
                .into(imageView);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
