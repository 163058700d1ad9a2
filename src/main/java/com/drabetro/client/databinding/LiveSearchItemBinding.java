/*
 * Holds references to the six named views of the live_search_item layout, under a RelativeLayout
 * root: a GIF status icon, a rounded thumbnail, two RelativeLayouts and two TextViews. inflate
 * parses the layout, optionally adds it to a parent, and then hands the tree to bind. bind fetches
 * the children in a fixed order and builds the holder only when none is missing. A missing child
 * ends bind with a NullPointerException naming the first ID that failed, so no half-filled holder
 * is ever returned.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public final class LiveSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView ivLiveStatus;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final RelativeLayout rlLiveRoot;

  @NonNull
  public final RelativeLayout rlLiveStatus;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTitle;

  private LiveSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView ivLiveStatus, @NonNull RoundedImageView ivThumb,
      @NonNull RelativeLayout rlLiveRoot, @NonNull RelativeLayout rlLiveStatus,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.ivThumb = ivThumb;
    this.rlLiveRoot = rlLiveRoot;
    this.rlLiveStatus = rlLiveStatus;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root gets parent's layout params and is
    // added by hand below only when asked.
    View root = inflater.inflate(R.layout.live_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the labeled break leaves id on the view that was
    // absent. If the first three are found and rlLiveStatus is not, the message names
    // rlLiveStatus.
    missingId: {
      id = R.id.ivLiveStatus;
      GifImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so this lookup succeeds whether
      // rlLiveRoot is the root itself or a descendant.
      id = R.id.rlLiveRoot;
      RelativeLayout rlLiveRoot = rootView.findViewById(id);
      if (rlLiveRoot == null) {
        break missingId;
      }

      id = R.id.rlLiveStatus;
      RelativeLayout rlLiveStatus = rootView.findViewById(id);
      if (rlLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      return new LiveSearchItemBinding((RelativeLayout) rootView, ivLiveStatus, ivThumb,
          rlLiveRoot, rlLiveStatus, tvLiveStatus, tvLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
