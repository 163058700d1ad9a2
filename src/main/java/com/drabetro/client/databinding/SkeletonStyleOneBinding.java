/*
 * Wraps the skeleton_style_one layout, whose LinearLayout root has no children referenced here, so
 * binding reduces to a null check and a cast exposed through getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

import java.util.Objects;

public final class SkeletonStyleOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonStyleOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; addView then
    // attaches it by hand.
    View root = inflater.inflate(R.layout.skeleton_style_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonStyleOneBinding bind(@NonNull View rootView) {
    // No child lookup can fail here. A null root throws with the message rootView, and a root that
    // is not a LinearLayout fails the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new SkeletonStyleOneBinding((LinearLayout) rootView);
  }
}
