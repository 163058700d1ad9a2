/*
 * Binds the beauty_view layout: a RelativeLayout root holding a RecyclerView list, a SeekBar with
 * its layout and value TextView, and two more RelativeLayouts. Callers inflate a new layout or
 * bind an existing root, then use the six public fields directly. bind fills them through id
 * lookups in declaration order and builds no holder if any view is missing. Instead it throws a
 * NullPointerException that carries the resource name of the first missing view.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class BeautyViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose override narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView beautyListRv;

  @NonNull
  public final SeekBar beautySb;

  @NonNull
  public final RelativeLayout beautySbLayout;

  @NonNull
  public final TextView beautySbValue;

  @NonNull
  public final RelativeLayout beautySelectRl;

  @NonNull
  public final RelativeLayout headerMenusRl;

  private BeautyViewBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView beautyListRv,
      @NonNull SeekBar beautySb, @NonNull RelativeLayout beautySbLayout,
      @NonNull TextView beautySbValue, @NonNull RelativeLayout beautySelectRl,
      @NonNull RelativeLayout headerMenusRl) {
    this.rootView = rootView;
    this.beautyListRv = beautyListRv;
    this.beautySb = beautySb;
    this.beautySbLayout = beautySbLayout;
    this.beautySbValue = beautySbValue;
    this.beautySelectRl = beautySelectRl;
    this.headerMenusRl = headerMenusRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attach, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static BeautyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beauty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. It performs no inflation, so all six ids
   * must already exist at or below rootView.
   */
  @NonNull
  public static BeautyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      RecyclerView beautyListRv = rootView.findViewById(R.id.beauty_list_rv);
      if (beautyListRv == null) {
        id = R.id.beauty_list_rv;
        break missingId;
      }

      SeekBar beautySb = rootView.findViewById(R.id.beauty_sb);
      if (beautySb == null) {
        id = R.id.beauty_sb;
        break missingId;
      }

      RelativeLayout beautySbLayout = rootView.findViewById(R.id.beauty_sb_layout);
      if (beautySbLayout == null) {
        id = R.id.beauty_sb_layout;
        break missingId;
      }

      TextView beautySbValue = rootView.findViewById(R.id.beauty_sb_value);
      if (beautySbValue == null) {
        id = R.id.beauty_sb_value;
        break missingId;
      }

      RelativeLayout beautySelectRl = rootView.findViewById(R.id.beauty_select_rl);
      if (beautySelectRl == null) {
        id = R.id.beauty_select_rl;
        break missingId;
      }

      RelativeLayout headerMenusRl = rootView.findViewById(R.id.header_menus_rl);
      if (headerMenusRl == null) {
        id = R.id.header_menus_rl;
        break missingId;
      }

      // All six lookups come before this line, so a layout missing header_menus_rl still runs the
      // first five searches before failing.
      return new BeautyViewBinding((RelativeLayout) rootView, beautyListRv, beautySb, beautySbLayout,
          beautySbValue, beautySelectRl, headerMenusRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
