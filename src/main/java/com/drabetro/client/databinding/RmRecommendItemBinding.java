/*
 * Binds the rm_recommend_item layout, a RelativeLayout root holding a cover, an avatar, like and
 * play icons, an atlas tag with its count, and name, title and like-count texts. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up all ten children by id in
 * a fixed order and returns a binding only when every one is found; otherwise it throws, naming
 * the first absent id. Every field is final, so once built the binding keeps the same view
 * references and does no further lookups.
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

public final class RmRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlAtlasTag;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView txtAtlasNum;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private RmRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlAtlasTag,
      @NonNull RelativeLayout rlLike, @NonNull RelativeLayout rlRecommend,
      @NonNull TextView txtAtlasNum, @NonNull TextView txtLike, @NonNull TextView txtName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.rlAtlasTag = rlAtlasTag;
    this.rlLike = rlLike;
    this.rlRecommend = rlRecommend;
    this.txtAtlasNum = txtAtlasNum;
    this.txtLike = txtLike;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, for callers that add getRoot() to a container
   * later themselves.
   */
  @NonNull
  public static RmRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind; the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.rm_recommend_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmRecommendItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so the error path after the block can report exactly
    // which lookup failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the block exits at the first failure: with both
      // ivAvatar and txtTitle absent, only ivAvatar is reported.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rlAtlasTag;
      RelativeLayout rlAtlasTag = rootView.findViewById(id);
      if (rlAtlasTag == null) {
        break missingId;
      }

      id = R.id.rlLike;
      RelativeLayout rlLike = rootView.findViewById(id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rlRecommend;
      RelativeLayout rlRecommend = rootView.findViewById(id);
      if (rlRecommend == null) {
        break missingId;
      }

      id = R.id.txtAtlasNum;
      TextView txtAtlasNum = rootView.findViewById(id);
      if (txtAtlasNum == null) {
        break missingId;
      }

      id = R.id.txtLike;
      TextView txtLike = rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException here rather than as a missing-id error.
      return new RmRecommendItemBinding((RelativeLayout) rootView, ivAvatar, ivCover, ivLike, ivPlay,
          rlAtlasTag, rlLike, rlRecommend, txtAtlasNum, txtLike, txtName, txtTitle);
    }
    // Converts the numeric id, for example R.id.rlLike, into its resource name, so the
    // NullPointerException message shows the id's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
