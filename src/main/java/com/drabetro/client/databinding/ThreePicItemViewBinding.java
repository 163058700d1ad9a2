/*
 * Binds the seventeen views of the three_pic_item_view layout: five ImageViews, nine TextViews, a
 * RoundedImageView, the llThreePic LinearLayout and a LiveTagView. Both inflate methods end in
 * bind, which walks the ids in a fixed order and stops at the first one the tree lacks. The fields
 * are filled once by the private constructor and are final, so a binding always points at the
 * views of the tree it was built from.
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
import com.drabetro.client.view.LiveTagView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ThreePicItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgLeft;

  @NonNull
  public final ImageView ivImgMiddle;

  @NonNull
  public final ImageView ivImgRight;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView txtReadCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llThreePic;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Takes the root plus the seventeen views in the order bind finds them; being private, only bind
   * creates instances.
   */
  private ThreePicItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgLeft, @NonNull ImageView ivImgMiddle, @NonNull ImageView ivImgRight, @NonNull TextView tvTag, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText, @NonNull TextView tvTop, @NonNull RoundedImageView ivUserAvatar, @NonNull TextView tvAttention, @NonNull TextView tvSource, @NonNull ImageView ivHot, @NonNull TextView txtReadCount, @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull LinearLayout llThreePic, @NonNull LiveTagView liveTagView, @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.ivImgLeft = ivImgLeft;
    this.ivImgMiddle = ivImgMiddle;
    this.ivImgRight = ivImgRight;
    this.tvTag = tvTag;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTop = tvTop;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAttention = tvAttention;
    this.tvSource = tvSource;
    this.ivHot = ivHot;
    this.txtReadCount = txtReadCount;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.llThreePic = llThreePic;
    this.liveTagView = liveTagView;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only shapes the root's
    // layout params, and the addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.three_pic_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePicItemViewBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that was
    // missing and skips every lookup after it.
    int id;
    missingId: {
      id = R.id.ivImgLeft;
      ImageView ivImgLeft = rootView.findViewById(id);
      if (ivImgLeft == null) {
        break missingId;
      }

      id = R.id.ivImgMiddle;
      ImageView ivImgMiddle = rootView.findViewById(id);
      if (ivImgMiddle == null) {
        break missingId;
      }

      id = R.id.ivImgRight;
      ImageView ivImgRight = rootView.findViewById(id);
      if (ivImgRight == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The lookup's type comes from this declaration, so a view under ivUserAvatar that is not a
      // RoundedImageView throws ClassCastException here instead of reaching the missing-view
      // branch.
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.txtReadCount;
      TextView txtReadCount = rootView.findViewById(id);
      if (txtReadCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.llThreePic;
      LinearLayout llThreePic = rootView.findViewById(id);
      if (llThreePic == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      // Same typed lookup, here for the LiveTagView class.
      LiveTagView liveTagView = rootView.findViewById(id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      // Casting the root means bind also fails with ClassCastException unless the top view of the
      // tree is a LinearLayout.
      return new ThreePicItemViewBinding((LinearLayout) rootView, ivImgLeft, ivImgMiddle, ivImgRight, tvTag, tvTagIcon, tvTagText, tvTop, ivUserAvatar, tvAttention, tvSource, ivHot, txtReadCount, tvDate, tvTitle, llThreePic, liveTagView, ivShadow);
    }
    // Reached only through a break; the message carries the resource name, package:id/entry, of
    // the first absent view, so a layout lacking both tvDate and tvTitle reports tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
