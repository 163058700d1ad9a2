/*
 * Binds cascade_menu_fragment_layout, a LinearLayout holding a header ImageView, a
 * HomeTabMagicIndicatorWithBg and a ViewPager. inflate builds the hierarchy, optionally adds it to
 * a parent, then calls bind. bind finds the three children in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. Callers then reach the indicator and pager
 * through this binding's fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.HomeTabMagicIndicatorWithBg;
import com.lorsatec.www.R;

public final class CascadeMenuFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBgView;

  @NonNull
  public final HomeTabMagicIndicatorWithBg magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private CascadeMenuFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBgView, @NonNull HomeTabMagicIndicatorWithBg magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CascadeMenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CascadeMenuFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives correct layout params, and it keeps the layout
    // root as the value that bind receives.
    View root = inflater.inflate(R.layout.cascade_menu_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CascadeMenuFragmentLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // headerBgView is checked first, so it is the one named when all three children are missing.
      id = R.id.headerBgView;
      ImageView headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // findViewById is generic, so the result is taken as the custom indicator type with no
      // explicit cast. A view of another class under this id throws ClassCastException here.
      HomeTabMagicIndicatorWithBg magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewPager here is the androidx widget class. A view under this id that is not that class
      // fails with ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children exist at this point, and the root must be a LinearLayout for the cast.
      return new CascadeMenuFragmentLayoutBinding((LinearLayout) rootView, headerBgView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
