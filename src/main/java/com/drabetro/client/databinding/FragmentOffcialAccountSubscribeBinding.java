/*
 * Binds the fragment_offcial_account_subscribe layout to typed references for a top background
 * image, two lists, a loading view and a refresh layout. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up each child in field order, and the first one that
 * comes back null ends the labeled block. The id kept in id is then converted to a resource name
 * and thrown in a NullPointerException. The private constructor runs only after all five lookups
 * succeed, so the fields are never null. getRoot returns the root RelativeLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOffcialAccountSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Both list fields have the same RecyclerView type and are told apart only by their ids,
   * leftRecyclerView and rightRecyclerView.
   */
  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentOffcialAccountSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView leftRecyclerView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rightRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.leftRecyclerView = leftRecyclerView;
    this.loadingView = loadingView;
    this.rightRecyclerView = rightRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffcialAccountSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches getRoot() and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffcialAccountSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent, which bind needs. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offcial_account_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffcialAccountSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The two lists are resolved separately. A missing leftRecyclerView is reported before
      // rightRecyclerView is even looked up.
      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout root. A different root type fails with
      // ClassCastException after the children were found.
      return new FragmentOffcialAccountSubscribeBinding((RelativeLayout) rootView, ivTopBg,
          leftRecyclerView, loadingView, rightRecyclerView, smartRefreshLayout);
    }
    // For example, a missing smartRefreshLayout leaves id equal to R.id.smartRefreshLayout and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
