/*
 * Holds the two views of the float_view layout, a close ImageView and a RoundImageView, under a
 * LinearLayout root. bind resolves them, and because the constructor is private, instances come
 * only from the static inflate or bind factories.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final RoundImageView ivAdImg;

  /**
   * Private, so instances come only from bind, which makes sure both arguments are non-null.
   */
  private FloatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdClose, @NonNull RoundImageView ivAdImg) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.ivAdImg = ivAdImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, id ends as ivAdClose if that view is missing, and as ivAdImg if only
    // the image is absent.
    missingId: {
      id = R.id.ivAdClose;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdImg;
      RoundImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      // The root cast and the child lookups are independent: a root that is not a LinearLayout
      // fails here even after both children were found.
      return new FloatViewBinding((LinearLayout) rootView, ivAdClose, ivAdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
