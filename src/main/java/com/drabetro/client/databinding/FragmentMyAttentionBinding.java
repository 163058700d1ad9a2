/*
 * Binds the fragment_my_attention layout to typed references for its header background, tab
 * indicator and pager. inflate creates the tree and passes its root to bind. bind checks each
 * child in turn and throws on the first one missing, naming it from the id kept in id. getRoot
 * returns the root LinearLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.view.TabMagicIndicator;
import com.lorsatec.www.R;

public final class FragmentMyAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMyAttentionBinding(@NonNull LinearLayout rootView, @NonNull View headerBgView,
      @NonNull TabMagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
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
  public static FragmentMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout's root instead of parent.
    // attachToParent true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAttentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentMyAttentionBinding((LinearLayout) rootView, headerBgView, magicIndicator,
          viewPager);
    }
    // Only a break from the block reaches here, so id is the lookup that returned null. For
    // example, a missing magicIndicator is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
