/*
 * Wraps the local_flutter_fragment layout: a LinearLayout root with a FrameLayout container and a
 * header View. Both inflate overloads finish in bind, which requires both children before building
 * the holder.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class LocalFlutterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flutterContainer;

  @NonNull
  public final View headerBgView;

  private LocalFlutterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flutterContainer, @NonNull View headerBgView) {
    this.rootView = rootView;
    this.flutterContainer = flutterContainer;
    this.headerBgView = headerBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFlutterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFlutterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_flutter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFlutterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID uses snake case while the field is flutterContainer. Renaming the ID in
      // the layout means changing this lookup too.
      id = R.id.flutter_container;
      FrameLayout flutterContainer = rootView.findViewById(id);
      if (flutterContainer == null) {
        break missingId;
      }

      // headerBgView is typed as a plain View, so any view class with this ID in the layout
      // satisfies the lookup.
      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      return new LocalFlutterFragmentBinding((LinearLayout) rootView, flutterContainer,
          headerBgView);
    }
    // Reached from either break: id names flutter_container if the first lookup failed, otherwise
    // headerBgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
