/*
 * Glide target for the start-screen ad image, tied to one StartAdView and one entity. A failed
 * load reports onAdFinished(false). A successful load reads the drawable's size, loads showUrl
 * into ivPosterImg, reports onAdFinished(true), and then resizes the poster.
 */
package app.ads.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.post.view.StartAdView;
import start.listener.StartAdViewCallback;

// 启动页广告图片加载结果：通知回调并按图片尺寸调整海报
public class StartAdImageTarget extends com.bumptech.glide.request.target.CustomTarget {

  public final StartAdView view;
  public final StartAdEntity entity;

  public StartAdImageTarget(StartAdView view, StartAdEntity entity) {
    this.view = view;
    this.entity = entity;
  }

  /**
   * The target keeps no drawable field, so a clear has nothing to drop.
   */
  @Override public void onLoadCleared(@Nullable Drawable placeholder) {
  }

  @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    // The callback is optional; with none registered, a failed load changes nothing else.
    if (view.adShowInterface != null) {
      ((StartAdViewCallback) view.adShowInterface).onAdFinished(false);
    }
  }

  @Override public void onResourceReady(@NonNull Object resource,
      @Nullable com.bumptech.glide.request.transition.Transition transition) {
    // Drawable returns -1 here when it has no intrinsic size, and resizePoster receives the value
    // unchanged.
    int width = ((Drawable) resource).getIntrinsicWidth();
    int height = ((Drawable) resource).getIntrinsicHeight();
    // The poster is loaded a second time directly into ivPosterImg, caching the decoded resource
    // on disk; the ready resource itself is only measured.
    com.bumptech.glide.Glide.with(view.getContext())
        .load(entity.showUrl)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        .into(view.binding.ivPosterImg);
    if (view.adShowInterface != null) {
      ((StartAdViewCallback) view.adShowInterface).onAdFinished(true);
    }
    // Resizing runs after the callback, using the size of the first load.
    StartAdView.resizePoster(view, width, height);
  }
}
