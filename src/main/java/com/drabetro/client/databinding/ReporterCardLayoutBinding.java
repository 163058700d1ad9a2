/*
 * Gives typed access to the views of the reporter_card_layout layout. Both inflate overloads
 * inflate the tree and pass it to bind, which checks eight children by id in declaration order,
 * takes the root itself as rl, then builds a holder of final fields. The root must be a
 * ConstraintLayout, since bind casts it twice, once for rl and once for the stored root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public final class ReporterCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as the root returned by getRoot; bind fills it with a cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final ConstraintLayout rlAvatar;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ReporterCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivCode,
      @NonNull LinearLayout llInfo, @NonNull ConstraintLayout rl,
      @NonNull ConstraintLayout rlAvatar, @NonNull TextView tvContribute, @NonNull TextView tvFans,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCode = ivCode;
    this.llInfo = llInfo;
    this.rl = rl;
    this.rlAvatar = rlAvatar;
    this.tvContribute = tvContribute;
    this.tvFans = tvFans;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; with attachToParent true the view is added through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.reporter_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterCardLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findViewById searches the whole subtree including the root, so a child nested at any depth
      // under the root satisfies the check.
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      // rl needs no check: it is the root view itself, so it can never be the missing id reported
      // below.
      ConstraintLayout rl = (ConstraintLayout) rootView;

      id = R.id.rlAvatar;
      ConstraintLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ReporterCardLayoutBinding((ConstraintLayout) rootView, ivAvatar, ivBg, ivCode,
          llInfo, rl, rlAvatar, tvContribute, tvFans, tvName, tvNumber);
    }
    // Reports the id of the first view that was not found, e.g. if tvFans and tvName are both
    // absent, id is still tvFans's id when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
