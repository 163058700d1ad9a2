/*
 * Binds the activity_layout layout, which holds a LoadingView, the rvActivity list and a
 * SmartRefreshLayout under a LinearLayout root. inflate creates the tree and calls bind; bind
 * looks up the three children in order and builds the instance only if none is missing. Otherwise
 * it throws a NullPointerException that names the first absent ID.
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

public final class ActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so bind's null checks cannot be bypassed.
   */
  private ActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull RecyclerView rvActivity, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvActivity = rvActivity;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is loading view, list, then refresh layout, and the first null stops the search
    // with its ID kept in id.
    missingId: {
      id = R.id.loadingView;
      // The found view must be a LoadingView or a subclass, or the cast on assignment throws.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLayoutBinding((LinearLayout) rootView, loadingView, rvActivity, smartRefreshLayout);
    }
    // Resolves the stored ID to a resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
