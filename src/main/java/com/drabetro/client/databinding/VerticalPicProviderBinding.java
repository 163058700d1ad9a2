/*
 * Binds the vertical_pic_provider layout, a FrameLayout root that holds one
 * TwoLineSpecialItemView. The inflate overloads build the tree and hand its root to bind. bind
 * finds the child by the twoLineSpecialItemView id and wraps both views in a holder whose fields
 * are final, or it throws with the missing id's name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TwoLineSpecialItemView;
import com.lorsatec.www.R;

public final class VerticalPicProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoLineSpecialItemView twoLineSpecialItemView;

  private VerticalPicProviderBinding(@NonNull FrameLayout rootView,
      @NonNull TwoLineSpecialItemView twoLineSpecialItemView) {
    this.rootView = rootView;
    this.twoLineSpecialItemView = twoLineSpecialItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalPicProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalPicProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, so the returned view is the layout root. The parent, when
    // given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.vertical_pic_provider, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalPicProviderBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.twoLineSpecialItemView;
      TwoLineSpecialItemView twoLineSpecialItemView = rootView.findViewById(id);
      if (twoLineSpecialItemView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a FrameLayout, for example if a child view
      // of this layout is passed in place of its root.
      return new VerticalPicProviderBinding((FrameLayout) rootView, twoLineSpecialItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
