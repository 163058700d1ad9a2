/*
 * Wraps the rm_recommend_follow_footer layout, whose RelativeLayout root has no children bound by
 * id, so the binding exposes only its root through getRoot(). Both inflate overloads create the
 * view and hand it to bind, which wraps whatever root it is given.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class RmRecommendFollowFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RmRecommendFollowFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmRecommendFollowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmRecommendFollowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rm_recommend_follow_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmRecommendFollowFooterBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root fails with the message "rootView", and a root
    // that is not a RelativeLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RmRecommendFollowFooterBinding((RelativeLayout) rootView);
  }
}
