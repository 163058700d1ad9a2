/*
 * Binds the widget_custom_refresh_header layout, a FrameLayout root with two ImageViews. inflate
 * creates the view detached, adds it to the parent only when asked, and calls bind. bind takes the
 * root itself as flHeader, looks up ivCenter and ivLoading by id, and throws a
 * NullPointerException naming the first id missing. rootView and flHeader therefore refer to the
 * same object.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class WidgetCustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLoading;

  private WidgetCustomRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivCenter, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivCenter = ivCenter;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below so bind always gets this
    // layout's root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is needed because the root is flHeader; a non-FrameLayout root throws
      // ClassCastException before any child is checked.
      FrameLayout flHeader = (FrameLayout) rootView;

      // id is set ahead of each lookup so a break leaves the failing id for the message built
      // after the block.
      id = R.id.ivCenter;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      return new WidgetCustomRefreshHeaderBinding((FrameLayout) rootView, flHeader, ivCenter,
          ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
