/*
 * Binds the header_view_layout layout: the llHeader container, the rlSearch area, the ivCustom
 * rounded image, the ivLogo image and the tvSearchIcon and tvSearch text views. Both inflate
 * overloads pass the new tree to bind, which looks up the six views by id. It stops at the first
 * one missing and throws a NullPointerException naming it. Otherwise it wraps them with the root
 * in a binding whose fields are all non-null.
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
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view with id ivCustom must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCustom;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSearchIcon;

  @NonNull
  public final TextView tvSearch;

  private HeaderViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlSearch, @NonNull RoundedImageView ivCustom, @NonNull ImageView ivLogo, @NonNull TextView tvSearchIcon, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rlSearch = rlSearch;
    this.ivCustom = ivCustom;
    this.ivLogo = ivLogo;
    this.tvSearchIcon = tvSearchIcon;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root layout_ attributes are not applied, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is llHeader, rlSearch, ivCustom, ivLogo, tvSearchIcon, tvSearch, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.ivCustom;
      RoundedImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSearchIcon;
      TextView tvSearchIcon = rootView.findViewById(id);
      if (tvSearchIcon == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new HeaderViewLayoutBinding((LinearLayout) rootView, llHeader, rlSearch, ivCustom, ivLogo, tvSearchIcon, tvSearch);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
