/*
 * Wraps the inflated big_pic_provider layout, whose FrameLayout root holds a single BigPicItemView
 * exposed as a final field. Both inflate overloads lead to bind, which looks the child up by id
 * and either builds the binding or throws a NullPointerException naming the missing id, so the
 * field is never null on a returned instance.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.BigPicItemView;
import com.lorsatec.www.R;

public final class BigPicProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigPicItemView bigPicItemView;

  private BigPicProviderBinding(@NonNull FrameLayout rootView,
      @NonNull BigPicItemView bigPicItemView) {
    this.rootView = rootView;
    this.bigPicItemView = bigPicItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigPicProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigPicProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A parent, if given, only
    // supplies layout params, and a true attach flag needs that parent to be non-null.
    View root = inflater.inflate(R.layout.big_pic_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigPicProviderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bigPicItemView;
      BigPicItemView bigPicItemView = rootView.findViewById(id);
      if (bigPicItemView == null) {
        break missingId;
      }

      // bind also requires rootView to be a FrameLayout, or this cast fails.
      return new BigPicProviderBinding((FrameLayout) rootView, bigPicItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
