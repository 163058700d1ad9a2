/*
 * Shows a card for one NewsItemEntity: a top image sized from the screen width, a title and brief,
 * a small copy of the thumbnail, and a blurred copy of the same thumbnail behind the bottom area.
 * initView builds the layout and fixes the image height. bindData stores the entity, registers the
 * view as its own click listener and starts the Glide loads. A tap hands the stored entity to
 * ActivityUtils.startDetailActivity, so clicks depend on bindData having run first.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.TwoLineSpecialItemBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TwoLineSpecialItemView extends BaseNewsItemView<NewsItemEntity> implements View.OnClickListener {
  /**
   * Set by bindData and read by onClick and the thumbnail callback; null until the first bind.
   */
  private NewsItemEntity newsItemEntity;
  private TwoLineSpecialItemBinding binding;

  public TwoLineSpecialItemView(@NonNull Context context) {
    this(context, null);
  }

  public TwoLineSpecialItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initView(Context context) {
    binding =
        TwoLineSpecialItemBinding.inflate(LayoutInflater.from(getContext()));
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlThumb.getLayoutParams();
    // Thumbnail keeps a 351:198 aspect ratio
    int imageWidth = DeviceUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.qb_px_40);
    layoutParams.width = imageWidth;
    // Example: if imageWidth comes to 1040 px, the height is 1040 × 198 / 351 = 205920 / 351,
    // which integer division truncates to 586.
    layoutParams.height = imageWidth * 198 / 351;
    // The params are set back before the root is added, so the view attaches with the computed
    // size.
    binding.rlThumb.setLayoutParams(layoutParams);
    addView(binding.getRoot());

    ViewUtils.setBackground(getContext(), binding.tvEnterSpecial, 0, R.color.white_85, R.color.white_85, 2, 0);
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    // An empty Intent is passed along with the entity stored by the most recent bindData.
    ActivityUtils.startDetailActivity(getContext(), intent, newsItemEntity);
  }

  @Override
  public void bindData(NewsItemEntity newsItemEntity) {
    this.newsItemEntity = newsItemEntity;
    // The view is registered as its click listener only here, so taps do nothing until an entity
    // has been bound.
    this.setOnClickListener(this);
    ViewUtils.setBackground(getContext(), binding.rlThumb, 0, R.color.black, R.color.black, 2, 0);
    ViewUtils.setBackground(getContext(), binding.rlSmallThumb, 0, R.color.black, R.color.black, 2, 0);

    // Once the thumbnail has loaded, show it in the small thumbnail view
    RequestBuilder<Drawable> builder = Glide.with(getContext()).load(this.newsItemEntity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    // The delivered drawable is not used; the callback only triggers a second request for the same
    // URL into ivSmallThumb, so the small view is filled only after the thumb has loaded once.
    builder.into(new CustomTarget<Drawable>() {
      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        binding.ivSmallThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext())
            .load(TwoLineSpecialItemView.this.newsItemEntity.thumb)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.ivSmallThumb);
      }

      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {

      }
    });

    Glide.with(getContext())
        .load(this.newsItemEntity.topImageUrl)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(binding.ivThumb);
    binding.tvTitle.setText(this.newsItemEntity.title);
    binding.tvBrief.setText(this.newsItemEntity.brief);

    // Blurred copy of the thumbnail as the bottom background
    RequestBuilder<Drawable> request = Glide.with(getContext())
        .load(this.newsItemEntity.thumb);

    // Radius 120 with sampling 3: the image is scaled down by 3 before blurring, which keeps a
    // heavy blur cheap.
    BlurTransformation blurTransformation = new BlurTransformation(120, 3);
    RequestOptions requestConfig = new RequestOptions().transform(blurTransformation);
    request.apply(requestConfig)
        .into(binding.ivBottom);
  }
}
