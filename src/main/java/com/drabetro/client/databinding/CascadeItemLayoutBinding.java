/*
 * Binds cascade_item_layout, a RelativeLayout root with a plain View named line and a TextView
 * named txtName. inflate creates the hierarchy and hands the root to bind. bind finds both
 * children by id and throws a NullPointerException naming whichever one is absent first.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class CascadeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView txtName;

  private CascadeItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.line = line;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CascadeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CascadeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching so that bind gets the layout root. Attaching, if
    // asked for, is done right after.
    View root = inflater.inflate(R.layout.cascade_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CascadeItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // line is typed as a plain View, so any view class under this id is accepted.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. A root of another
      // class throws ClassCastException here.
      return new CascadeItemLayoutBinding((RelativeLayout) rootView, line, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through break, with id holding the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
