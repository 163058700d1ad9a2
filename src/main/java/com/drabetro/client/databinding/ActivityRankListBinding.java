/*
 * Turns the rank list layout into an object with typed references to its top background image,
 * loading view, RecyclerView, content FrameLayout, refresh layout and title bar, all under a root
 * FrameLayout. inflate builds the tree from R.layout.activity_rank_list and passes it to bind.
 * bind checks the six children in a fixed order and stops at the first missing one. Fields are
 * final and set once, so the binding holds exactly the views found at bind time.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by R.id.rlContent, unlike rootView, which is the argument passed to bind; both share
   * the FrameLayout type.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  private ActivityRankListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is a separate step, so an attachToParent of
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Worked example: if ivTopBg and loadingView resolve but recyclerView does not, id is
    // R.id.recyclerView at the break and the message names it. rlContent, smartRefreshLayout and
    // titleView are then never looked up.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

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

      id = R.id.rlContent;
      FrameLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // findViewById infers its type from the assignment, so a view of another class under this ID
      // fails here with ClassCastException, not with the missing-view exception.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping the two FrameLayouts,
      // rootView and rlContent, would still compile.
      return new ActivityRankListBinding((FrameLayout) rootView, ivTopBg, loadingView, recyclerView,
          rlContent, smartRefreshLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
