/*
 * Gives typed access to the views of the reporter_recommend_view layout, including a nested
 * ReporterRecommendView. inflate builds the tree and calls bind, which finds four children by id
 * in order, casts the root to FrameLayout and returns a holder of final fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.ReporterRecommendView;
import com.lorsatec.www.R;

public final class ReporterRecommendViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final ReporterRecommendView reporterRecommendView;

  @NonNull
  public final TextView tvTitle;

  private ReporterRecommendViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSlideIcon, @NonNull LinearLayout llHorizontal,
      @NonNull ReporterRecommendView reporterRecommendView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSlideIcon = ivSlideIcon;
    this.llHorizontal = llHorizontal;
    this.reporterRecommendView = reporterRecommendView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root element are not applied and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params; attachment happens
    // by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.reporter_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterRecommendViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llHorizontal;
      LinearLayout llHorizontal = rootView.findViewById(id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.reporterRecommendView;
      // The lookup is typed by assignment, so if the view under this id is not a
      // ReporterRecommendView the assignment throws ClassCastException rather than taking the
      // missing-view path.
      ReporterRecommendView reporterRecommendView = rootView.findViewById(id);
      if (reporterRecommendView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ReporterRecommendViewBinding((FrameLayout) rootView, ivSlideIcon, llHorizontal,
          reporterRecommendView, tvTitle);
    }
    // Reached only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
