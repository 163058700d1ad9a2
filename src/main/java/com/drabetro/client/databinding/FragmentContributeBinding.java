/*
 * Inflates fragment_contribute and binds six required children of several widget types into final
 * public fields, exposed next to the LinearLayout root from getRoot. The inflate overloads feed
 * bind, and bind is the single place that checks each id and builds the instance through the
 * private constructor. Every field of a returned binding is therefore non-null.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TabMagicIndicator;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public final class FragmentContributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContribute;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout newsContainer;

  /**
   * flTab and newsContainer are both FrameLayout, so swapping them in the constructor call would
   * still compile but bind each field to the wrong view.
   */
  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final TextView txtContribute;

  private FragmentContributeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContribute, @NonNull ShapeableImageView ivAvatar, @NonNull TabMagicIndicator magicIndicator, @NonNull FrameLayout newsContainer, @NonNull FrameLayout flTab, @NonNull TextView txtContribute) {
    this.rootView = rootView;
    this.rlContribute = rlContribute;
    this.ivAvatar = ivAvatar;
    this.magicIndicator = magicIndicator;
    this.newsContainer = newsContainer;
    this.flTab = flTab;
    this.txtContribute = txtContribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches, so root is the
    // layout's own top element.
    View root = inflater.inflate(R.layout.fragment_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rlContribute, ivAvatar, magicIndicator, newsContainer, flTab,
    // txtContribute. If several ids are missing, only the first in this order is reported, because
    // the break leaves id at that value.
    missingId: {
      id = R.id.rlContribute;
      RelativeLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      FrameLayout newsContainer = rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.flTab;
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.txtContribute;
      TextView txtContribute = rootView.findViewById(id);
      if (txtContribute == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's top element to
      // be a LinearLayout.
      return new FragmentContributeBinding((LinearLayout) rootView, rlContribute, ivAvatar, magicIndicator, newsContainer, flTab, txtContribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
