/*
 * Holds the views of the horizontal_slide_item layout: a LinearLayout root plus six children kept
 * as final fields. Both inflate overloads build the tree and hand it to bind. bind finds every
 * child by ID before it calls the private constructor, so no field of a built instance is ever
 * null.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HorizontalSlideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBottom;

  private HorizontalSlideItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivThumb, @NonNull TextView tvWatch, @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration, @NonNull ImageView ivVideo, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvWatch = tvWatch;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.ivVideo = ivVideo;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it.
   * Inflating with parent but false gives the root the parent's layout params without attaching
   * it.
   */
  @NonNull
  public static HorizontalSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSlideItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first ID not found. Later
    // views are not searched, and only that one ID is reported. For example, if ivThumb is found
    // but tvWatch is not, id ends as R.id.tvWatch.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new HorizontalSlideItemBinding((LinearLayout) rootView, ivThumb, tvWatch, tvTitle, tvVideoDuration, ivVideo, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
