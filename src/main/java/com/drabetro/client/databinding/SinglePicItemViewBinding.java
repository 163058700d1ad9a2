/*
 * Binds the single_pic_item_view layout, a FrameLayout root with eighteen required descendants, to
 * typed public fields. inflate builds the tree and passes it to bind, which looks every child up
 * by ID in declaration order and constructs the binding only after all are found. The views are of
 * mixed kinds: platform widgets, a ConstraintLayout, RoundedImageView from
 * com.makeramen.roundedimageview and the app's LiveTagView, and each field's declared type must
 * match the layout. If any lookup fails, bind throws a NullPointerException naming that view's
 * resource ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SinglePicItemViewBinding implements ViewBinding {
  /**
   * The root FrameLayout returned by getRoot; it is the same object passed to bind, cast without a
   * lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final LinearLayout ll;

  /**
   * The view with ID llRightPic must be a RelativeLayout for the lookup in bind to succeed.
   */
  @NonNull
  public final RelativeLayout llRightPic;

  /**
   * Likewise, rlBottom must be a ConstraintLayout here, unlike the RelativeLayout with the same ID
   * in the ad binding.
   */
  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvModelTag;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtReadCount;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private SinglePicItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
      @NonNull ImageView ivShadow, @NonNull RoundedImageView ivThumb,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LiveTagView liveTagView,
      @NonNull LinearLayout ll, @NonNull RelativeLayout llRightPic,
      @NonNull ConstraintLayout rlBottom, @NonNull RelativeLayout rlThumb,
      @NonNull TextView tvAttention, @NonNull TextView tvDate, @NonNull TextView tvModelTag,
      @NonNull TextView tvSource, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText,
      @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull TextView txtReadCount) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivShadow = ivShadow;
    this.ivThumb = ivThumb;
    this.ivUserAvatar = ivUserAvatar;
    this.liveTagView = liveTagView;
    this.ll = ll;
    this.llRightPic = llRightPic;
    this.rlBottom = rlBottom;
    this.rlThumb = rlThumb;
    this.tvAttention = tvAttention;
    this.tvDate = tvDate;
    this.tvModelTag = tvModelTag;
    this.tvSource = tvSource;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.txtReadCount = txtReadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's FrameLayout root and
    // not parent; parent is used only for layout params. It is added to by hand when
    // attachToParent is true, which requires it to be non-null.
    View root = inflater.inflate(R.layout.single_pic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePicItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then searches rootView and its descendants; a null result breaks out of
    // the labeled block, skipping the remaining lookups and the return. For example, if ivHot
    // exists but ivShadow is absent, id holds R.id.ivShadow and the thrown message names it.
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // This lookup also requires the found view to be a LiveTagView; otherwise the assignment
      // throws ClassCastException rather than the missing-ID error.
      id = R.id.liveTagView;
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llRightPic;
      RelativeLayout llRightPic = rootView.findViewById(id);
      if (llRightPic == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvModelTag;
      TextView tvModelTag = rootView.findViewById(id);
      if (tvModelTag == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtReadCount;
      TextView txtReadCount = rootView.findViewById(id);
      if (txtReadCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null; the FrameLayout cast is unchecked, so
      // a root of another type passed to bind throws ClassCastException.
      return new SinglePicItemViewBinding((FrameLayout) rootView, ivHot, ivShadow, ivThumb,
          ivUserAvatar, liveTagView, ll, llRightPic, rlBottom, rlThumb, tvAttention, tvDate,
          tvModelTag, tvSource, tvTagIcon, tvTagText, tvTitle, tvTop, txtReadCount);
    }
    // Runs only after a break, so id is always an ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
