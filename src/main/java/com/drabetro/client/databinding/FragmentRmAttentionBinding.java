/*
 * Binds the fragment_rm_attention layout: a RelativeLayout root holding a top ImageView, left and
 * right RecyclerViews, a loading view and a SmartRefreshLayout. inflate creates the tree and
 * passes it to bind, which searches for the five children by ID in a fixed order. bind constructs
 * the binding only when all five are present. Otherwise it throws NullPointerException with the
 * resource name of the first ID that was not found.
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

public final class FragmentRmAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentRmAttentionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView leftRecyclerView, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rightRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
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
  public static FragmentRmAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRmAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent only shapes layout params here;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rm_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmAttentionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that on a break it identifies the failing view; if ivTopBg
    // and leftRecyclerView exist but loadingView does not, the message names loadingView and the
    // two remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.leftRecyclerView;
      // The two RecyclerViews share a type, so only their distinct IDs keep them apart; swapping
      // the IDs in the layout would swap the fields without any error.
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentRmAttentionBinding((RelativeLayout) rootView, ivTopBg, leftRecyclerView,
          loadingView, rightRecyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
