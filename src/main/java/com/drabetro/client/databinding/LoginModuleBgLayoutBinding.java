/*
 * Binds the login_module_bg_layout, a ConstraintLayout root with a top and a bottom ImageView.
 * inflate builds the tree, adds it to a parent only when asked, and passes it to bind, which
 * requires both images.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class LoginModuleBgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivTopBg;

  private LoginModuleBgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivTopBg) {
    this.rootView = rootView;
    this.ivBottomBg = ivBottomBg;
    this.ivTopBg = ivTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginModuleBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginModuleBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is disabled, so the flag alone decides, via addView, whether
    // the root joins parent.
    View root = inflater.inflate(R.layout.login_module_bg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginModuleBgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivBottomBg is checked before ivTopBg, so when both are missing the exception names
      // ivBottomBg.
      id = R.id.ivBottomBg;
      ImageView ivBottomBg = rootView.findViewById(id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view error.
      return new LoginModuleBgLayoutBinding((ConstraintLayout) rootView, ivBottomBg, ivTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
