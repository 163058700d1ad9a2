/*
 * Binds the toast_view layout, a LinearLayout root with a hint image and one text view. inflate
 * creates the tree and passes it to bind, which finds both children once and stores them in final
 * fields. If either child is absent, bind throws and names the missing ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView textView;

  private ToastViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching; attachToParent true triggers
    // addView afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // ivHint is checked first, then textView; the first missing one ends the block and is the only
    // ID reported.
    missingId: {
      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(R.id.ivHint);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type throws ClassCastException
      // once both children are found.
      return new ToastViewBinding((LinearLayout) rootView, ivHint, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
