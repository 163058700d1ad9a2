/*
 * Binds the special_search_item layout to typed public fields: a RelativeLayout root with a
 * CircleImageView, a RoundedImageView, a plain ImageView and six TextViews. Callers inflate it
 * with or without a parent, and both paths pass the inflated root to bind. bind checks each of the
 * nine children in a fixed order. It either builds the binding through the private constructor or
 * throws for the first child that is absent, so later reads of these views need no further
 * lookups.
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

import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SpecialSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvWatch;

  /**
   * Private; bind constructs it only after confirming all nine children are non-null.
   */
  private SpecialSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivVideo, @NonNull TextView tvDate, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.special_search_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // Lookups stop at the first null. If tvWatch is the only view missing, eight lookups succeed,
    // id ends at R.id.tvWatch and the exception names it.
    missingId: {
      id = R.id.ivAvatar;
      // The found view is cast to CircleImageView, so another view class under this ID throws
      // ClassCastException rather than breaking to the error below.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SpecialSearchItemBinding((RelativeLayout) rootView, ivAvatar, ivThumb, ivVideo,
          tvDate, tvLike, tvName, tvTitle, tvVideoDuration, tvWatch);
    }
    // Reached only after a break; getResourceName turns the failing numeric ID into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
