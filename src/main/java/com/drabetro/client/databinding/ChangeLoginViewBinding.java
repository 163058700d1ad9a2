/*
 * Binds change_login_view, whose entire layout is one TextView. There are no child lookups, and
 * getRoot is the only view exposed.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class ChangeLoginViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChangeLoginViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView itself, which is the one view bind accepts.
    View root = inflater.inflate(R.layout.change_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLoginViewBinding bind(@NonNull View rootView) {
    // This null check is the only test bind makes. A null root throws with message rootView, and a
    // non-TextView root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChangeLoginViewBinding((TextView) rootView);
  }
}
