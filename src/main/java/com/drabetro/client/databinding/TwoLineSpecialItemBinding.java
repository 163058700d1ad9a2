/*
 * Binds the two_line_special_item layout, a RelativeLayout root with ten required children. These
 * are a bottom image, a RoundImageView small thumbnail, a main thumbnail, a title row, three
 * RelativeLayout containers, and brief, enter and title text views. inflate builds the tree and
 * passes it to bind, which resolves each child exactly once in a fixed order and stores it in a
 * final field. The first missing child stops binding and throws with that child's resource name,
 * so a partly bound holder never exists.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class TwoLineSpecialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final RoundImageView ivSmallThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSmallThumb;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvEnterSpecial;

  @NonNull
  public final TextView tvTitle;

  private TwoLineSpecialItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom,
      @NonNull RoundImageView ivSmallThumb, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlSmallThumb, @NonNull RelativeLayout rlThumb,
      @NonNull TextView tvBrief, @NonNull TextView tvEnterSpecial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivSmallThumb = ivSmallThumb;
    this.ivThumb = ivThumb;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.rlSmallThumb = rlSmallThumb;
    this.rlThumb = rlThumb;
    this.tvBrief = tvBrief;
    this.tvEnterSpecial = tvEnterSpecial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attachToParent true attaches with addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.two_line_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineSpecialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is ivBottom, ivSmallThumb, ivThumb, llTitle, rlBottom, rlSmallThumb, rlThumb, tvBrief,
    // tvEnterSpecial, tvTitle; with tvBrief and tvTitle both absent, only tvBrief is named.
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = rootView.findViewById(R.id.ivBottom);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivSmallThumb;
      // A view with this ID that is not a RoundImageView throws ClassCastException on assignment,
      // since the generic lookup casts instead of returning null.
      RoundImageView ivSmallThumb = rootView.findViewById(R.id.ivSmallThumb);
      if (ivSmallThumb == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(R.id.ivThumb);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // llTitle, rlBottom, rlSmallThumb and rlThumb are container views looked up like any other;
      // each must carry exactly the layout class named in its field type.
      LinearLayout llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(R.id.rlBottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlSmallThumb;
      RelativeLayout rlSmallThumb = rootView.findViewById(R.id.rlSmallThumb);
      if (rlSmallThumb == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(R.id.rlThumb);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = rootView.findViewById(R.id.tvBrief);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvEnterSpecial;
      TextView tvEnterSpecial = rootView.findViewById(R.id.tvEnterSpecial);
      if (tvEnterSpecial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups succeed, so a wrong root
      // type surfaces last, as a ClassCastException.
      return new TwoLineSpecialItemBinding((RelativeLayout) rootView, ivBottom, ivSmallThumb,
          ivThumb, llTitle, rlBottom, rlSmallThumb, rlThumb, tvBrief, tvEnterSpecial, tvTitle);
    }
    // id holds the last value assigned before the break, which is the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
