/*
 * Binds the toast_ui layout: a LinearLayout root holding a title text view and a body text view.
 * Every inflate path goes through bind, which resolves both children in a fixed order. Callers get
 * either a fully populated holder or an exception; nothing here changes the views afterwards.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class ToastUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView toastTv;

  private ToastUiBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTitle,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastTitle = toastTitle;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params, and attachToParent
    // true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.toast_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastUiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // toast_title is checked before toast_tv, so when both are missing the message names only
    // toast_title.
    missingId: {
      id = R.id.toast_title;
      TextView toastTitle = rootView.findViewById(R.id.toast_title);
      if (toastTitle == null) {
        break missingId;
      }

      id = R.id.toast_tv;
      TextView toastTv = rootView.findViewById(R.id.toast_tv);
      if (toastTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ToastUiBinding((LinearLayout) rootView, toastTitle, toastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
