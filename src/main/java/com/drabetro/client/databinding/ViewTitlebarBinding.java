/*
 * Binds the view_titlebar layout, a RelativeLayout root with six children: two nested layouts, two
 * images and two text views. Inflation through either overload passes the new root to bind. bind
 * resolves the children in a fixed order; one absent child makes it throw a NullPointerException
 * carrying that id's resource name, and no holder is returned.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class ViewTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final RelativeLayout forwardLayout;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView textCenter;

  private ViewTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull ImageView close, @NonNull ImageView close1,
      @NonNull RelativeLayout forwardLayout, @NonNull TextView rightButton,
      @NonNull TextView textCenter) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.close = close;
    this.close1 = close1;
    this.forwardLayout = forwardLayout;
    this.rightButton = rightButton;
    this.textCenter = textCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its LayoutParams while still
    // returning the root, not the parent.
    View root = inflater.inflate(R.layout.view_titlebar, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each break exits with id holding the view that was not found. close is checked before
    // close1, so if both are absent the message names close.
    missingId: {
      id = R.id.backLayout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = rootView.findViewById(id);
      if (close1 == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      RelativeLayout forwardLayout = rootView.findViewById(id);
      if (forwardLayout == null) {
        break missingId;
      }

      // The id is right_button, while the field is rightButton; a missing view is reported under
      // the resource name, not the field name.
      id = R.id.right_button;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = rootView.findViewById(id);
      if (textCenter == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is the RelativeLayout root of this layout.
      return new ViewTitlebarBinding((RelativeLayout) rootView, backLayout, close, close1,
          forwardLayout, rightButton, textCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
