/*
 * Binds the fragment_live_search layout to typed view references. Either inflate overload builds
 * the tree and passes its root to bind. bind resolves the loading view, list and refresh layout in
 * turn, and at the first one missing it jumps out of the labeled block and throws with that view's
 * resource name. A binding is built only after all three are found. llNewsFragment is not a child
 * but the root FrameLayout itself, which getRoot also returns.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llNewsFragment;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentLiveSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llNewsFragment, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.llNewsFragment = llNewsFragment;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Taken from the root with no id lookup, so a root of any other type throws
      // ClassCastException before any child is checked.
      FrameLayout llNewsFragment = (FrameLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentLiveSearchBinding((FrameLayout) rootView, llNewsFragment, loadingView,
          recyclerView, smartRefreshLayout);
    }
    // For example, if recyclerView is absent, id still equals R.id.recyclerView and the message
    // ends with id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
