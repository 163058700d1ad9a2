/*
 * Wraps the views of the fragment_rong_mei layout as typed fields. The inflate methods build the
 * view tree and pass its root to bind, which looks up each required child by ID. bind returns a
 * binding holding them all, or throws naming the first one it could not find. The root must be a
 * LinearLayout, and the children are a header view, a FrameLayout, two tab indicators and a
 * ViewPager.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.HomeTabMagicIndicatorWithBg;
import com.drabetro.client.view.TabMagicIndicator;
import com.lorsatec.www.R;

public final class FragmentGarriViaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final FrameLayout llGarriVia;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final HomeTabMagicIndicatorWithBg magicIndicator2;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGarriViaBinding(@NonNull LinearLayout rootView, @NonNull View headerBgView,
      @NonNull FrameLayout llGarriVia, @NonNull TabMagicIndicator magicIndicator,
      @NonNull HomeTabMagicIndicatorWithBg magicIndicator2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.llGarriVia = llGarriVia;
    this.magicIndicator = magicIndicator;
    this.magicIndicator2 = magicIndicator2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarriViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarriViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rong_mei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarriViaBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break it holds the ID of the first view not found;
    // with headerBgView and llGarriVia present but magicIndicator absent, the message names
    // magicIndicator and the later views are never searched.
    int id;
    missingId: {
      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.llGarriVia;
      // llGarriVia must be a FrameLayout in the layout, or this cast throws ClassCastException.
      FrameLayout llGarriVia = rootView.findViewById(id);
      if (llGarriVia == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magicIndicator2;
      HomeTabMagicIndicatorWithBg magicIndicator2 = rootView.findViewById(id);
      if (magicIndicator2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentGarriViaBinding((LinearLayout) rootView, headerBgView, llGarriVia,
          magicIndicator, magicIndicator2, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
