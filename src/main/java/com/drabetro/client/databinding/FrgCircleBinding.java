/*
 * Binds the frg_circle layout to typed fields for its loading view, refresh layout and the
 * rvCircle list. inflate creates the tree and calls bind. bind checks each id in turn, returns the
 * binding when all three exist, and otherwise throws a NullPointerException that names the absent
 * id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FrgCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvCircle;

  private FrgCircleBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvCircle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvCircle = rvCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. The parent is used for layout
    // params, and attachment happens only in the next step.
    View root = inflater.inflate(R.layout.frg_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCircle;
      RecyclerView rvCircle = rootView.findViewById(id);
      if (rvCircle == null) {
        break missingId;
      }

      return new FrgCircleBinding((LinearLayout) rootView, loadingView, smartRefreshLayout, rvCircle);
    }
    // Builds the message from the id that was being looked up when the block was left, for example
    // a name ending in id/rvCircle if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
