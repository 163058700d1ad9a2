/*
 * Wraps a view tree and exposes its three required children as final fields, so callers reach them
 * without repeating lookups. Both inflate overloads end in bind. bind resolves every ID once and
 * either returns a complete binding or throws, so a partly filled instance never exists.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

/**
 * Binds activity_menu: a LinearLayout root with the close button and the two channel grids.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFixedMenu;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvClose;

  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFixedMenu,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvFixedMenu = rvFixedMenu;
    this.rvMenu = rvMenu;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. Lookups stop at the first miss: if rvFixedMenu is present
    // but rvMenu is absent, the message names rvMenu and tvClose is never searched.
    missingId: {
      id = R.id.rvFixedMenu;
      RecyclerView rvFixedMenu = rootView.findViewById(id);
      if (rvFixedMenu == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new ActivityMenuBinding((LinearLayout) rootView, rvFixedMenu, rvMenu, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
