/*
 * Binds the fragment_rank_main layout: a LinearLayout root with an ImageView header, a tab
 * indicator with background and a NoScrollSlideViewPager. inflate creates the tree and passes it
 * to bind, which looks up the three children in order. bind returns a binding only when all three
 * are found, else it throws naming the first missing ID.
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

import com.drabetro.client.view.NoScrollSlideViewPager;
import com.drabetro.client.view.TabMagicIndicatorWithBg;
import com.lorsatec.www.R;

public final class FragmentRankMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBgView;

  @NonNull
  public final TabMagicIndicatorWithBg magicIndicator;

  @NonNull
  public final NoScrollSlideViewPager viewPager;

  private FragmentRankMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerBgView, @NonNull TabMagicIndicatorWithBg magicIndicator,
      @NonNull NoScrollSlideViewPager viewPager) {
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
  public static FragmentRankMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets it supply layout params; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankMainBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the first child not found;
    // later children are not searched.
    int id;
    missingId: {
      id = R.id.headerBgView;
      // Unlike the header views typed as plain View elsewhere, this one must be an ImageView in
      // the layout, or the assignment throws ClassCastException.
      ImageView headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicatorWithBg magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new FragmentRankMainBinding((LinearLayout) rootView, headerBgView, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
