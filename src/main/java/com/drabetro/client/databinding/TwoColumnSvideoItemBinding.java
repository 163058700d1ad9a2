/*
 * Binds the two_column_svideo_item layout, a RelativeLayout with like and play icons, a
 * ShapeableImageView thumbnail, and date, like-count and title text views. Both inflate overloads
 * end in bind, which resolves the six children in a fixed order. The rlVideo field is the root
 * itself rather than a looked-up child, so rlVideo and getRoot refer to the same view. A missing
 * child makes bind throw with the first absent ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public final class TwoColumnSvideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtTitle;

  private TwoColumnSvideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLike,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivThumb,
      @NonNull RelativeLayout rlVideo, @NonNull TextView txtDate, @NonNull TextView txtLikeCount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.rlVideo = rlVideo;
    this.txtDate = txtDate;
    this.txtLikeCount = txtLikeCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoColumnSvideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoColumnSvideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attachToParent true adds the view
    // afterwards and fails if the parent is null.
    View root = inflater.inflate(R.layout.two_column_svideo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoColumnSvideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run ivLike, ivPlay, ivThumb, txtDate, txtLikeCount, txtTitle; if ivPlay and
      // txtTitle are both absent, only ivPlay appears in the message.
      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // The generic lookup casts on assignment, so a view with this ID of another class throws
      // ClassCastException instead of reaching the null check.
      ShapeableImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      // No lookup or id update: this cast sits between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only after the three image lookups succeed.
      RelativeLayout rlVideo = (RelativeLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(R.id.txtDate);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      TextView txtLikeCount = rootView.findViewById(R.id.txtLikeCount);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through rlVideo, so both fields hold
      // the same RelativeLayout.
      return new TwoColumnSvideoItemBinding((RelativeLayout) rootView, ivLike, ivPlay, ivThumb,
          rlVideo, txtDate, txtLikeCount, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
