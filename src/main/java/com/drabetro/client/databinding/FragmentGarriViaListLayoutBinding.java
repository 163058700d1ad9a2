/*
 * Binds the fragment_rong_mei_list_layout layout, whose root is a RelativeLayout holding a loading
 * view, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and hands it to bind,
 * which finds the three children in a fixed order. bind builds the binding only if every one
 * exists; otherwise it throws NullPointerException carrying the resource name of the first missing
 * ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView2;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGarriViaListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView2 loadingView;

  @NonNull
  public final RecyclerView rvRMList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentGarriViaListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView2 loadingView, @NonNull RecyclerView rvRMList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvRMList = rvRMList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarriViaListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarriViaListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterwards and
    // fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_rong_mei_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarriViaListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so a break out of the labeled block leaves the failing ID here
    // for the error message; if only rvRMList is missing, loadingView is found first and the
    // search stops before smartRefreshLayout.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView2 loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRMList;
      RecyclerView rvRMList = rootView.findViewById(id);
      if (rvRMList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGarriViaListLayoutBinding((RelativeLayout) rootView, loadingView, rvRMList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
