/*
 * Binds the fragment_main layout to typed view references. inflate builds the tree and passes its
 * root to bind. bind resolves the header, edit icon, tab indicator, header background, news
 * container and pager in that order, and the first absent one ends the labeled block. That
 * lookup's id is then turned into a resource name for the exception. A binding is created only
 * when all six views exist, so none of its fields is ever null. getRoot returns the root
 * FrameLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.HeaderView;
import com.drabetro.client.view.HomeMagicIndicator;
import com.lorsatec.www.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView ivMenuEdit;

  @NonNull
  public final HomeMagicIndicator magicIndicator;

  @NonNull
  public final ImageView mainHeaderBgView;

  @NonNull
  public final FrameLayout newsContainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull HeaderView headerView,
      @NonNull ImageView ivMenuEdit, @NonNull HomeMagicIndicator magicIndicator,
      @NonNull ImageView mainHeaderBgView, @NonNull FrameLayout newsContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivMenuEdit = ivMenuEdit;
    this.magicIndicator = magicIndicator;
    this.mainHeaderBgView = mainHeaderBgView;
    this.newsContainer = newsContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container and it
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params, but it returns the layout
    // root and not the parent, so bind receives the right view. Manual attaching follows.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The lookups run in field order, so if several views are missing only the first, headerView
      // before the rest, is reported.
      id = R.id.headerView;
      HeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivMenuEdit;
      ImageView ivMenuEdit = rootView.findViewById(id);
      if (ivMenuEdit == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      HomeMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mainHeaderBgView;
      ImageView mainHeaderBgView = rootView.findViewById(id);
      if (mainHeaderBgView == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      FrameLayout newsContainer = rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a FrameLayout. Any other type fails this cast with
      // ClassCastException, not the NullPointerException used for missing views.
      return new FragmentMainBinding((FrameLayout) rootView, headerView, ivMenuEdit, magicIndicator,
          mainHeaderBgView, newsContainer, viewPager);
    }
    // id holds the last assigned lookup. For example, a missing viewPager leaves id equal to
    // R.id.viewPager and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
