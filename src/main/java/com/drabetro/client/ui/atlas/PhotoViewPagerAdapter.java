/*
 * Feeds the gallery ViewPager with one zoomable PhotoView per PayLoad, with Glide loading each
 * image from its url. The adapter keeps the caller's list reference. A null list counts as zero
 * pages.
 */
package com.drabetro.client.ui.atlas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drabetro.client.data.model.PayLoad;
import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {

  public Context context;
  public List<PayLoad> payloads;

  public PhotoViewPagerAdapter(Context context, List<PayLoad> payloads) {
    this.context = context;
    this.payloads = payloads;
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of reusing
    // old views.
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return payloads != null ? payloads.size() : 0;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    // The view itself is returned as the page key, which is why isViewFromObject compares identity
    // and destroyItem can remove it directly.
    PhotoView photoView = new PhotoView(context);
    Glide.with(context).load(payloads.get(position).url).into(photoView);
    container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return photoView;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }
}
