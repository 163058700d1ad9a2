/*
 * Binds the single_pic_provider layout, a FrameLayout root wrapping one SinglePicItemView, so the
 * app's custom item view can be inflated and reached as a typed field; inflate delegates to bind,
 * which requires that single child.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.SinglePicItemView;
import com.lorsatec.www.R;

public final class SinglePicProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SinglePicItemView singlePicItemView;

  private SinglePicProviderBinding(@NonNull FrameLayout rootView,
      @NonNull SinglePicItemView singlePicItemView) {
    this.rootView = rootView;
    this.singlePicItemView = singlePicItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePicProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePicProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so the returned root is this
    // layout's FrameLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.single_pic_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePicProviderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only missing-ID error this can raise is for singlePicItemView; apart
    // from that, a ClassCastException occurs when the root is not a FrameLayout.
    missingId: {
      id = R.id.singlePicItemView;
      SinglePicItemView singlePicItemView = rootView.findViewById(id);
      if (singlePicItemView == null) {
        break missingId;
      }

      return new SinglePicProviderBinding((FrameLayout) rootView, singlePicItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
