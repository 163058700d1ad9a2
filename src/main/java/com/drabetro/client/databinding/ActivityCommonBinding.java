/*
 * Binds a title bar, a RelativeLayout and a LoadingView from activity_common and exposes the
 * LinearLayout root through getRoot. inflate delegates to bind, which checks the three IDs in
 * order and throws NullPointerException naming the first missing one, so instances are never
 * partly bound.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RelativeLayout rlCommon;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Only stores references; bind is its sole caller and has already verified that each one is
   * non-null.
   */
  private ActivityCommonBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull RelativeLayout rlCommon, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.rlCommon = rlCommon;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout params, and the addView below is the
    // only point where the root joins parent.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.rlCommon;
      RelativeLayout rlCommon = rootView.findViewById(id);
      if (rlCommon == null) {
        break missingId;
      }

      // Checked last, so loadingView is reported missing only when titleView and rlCommon were
      // both found.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      return new ActivityCommonBinding((LinearLayout) rootView, titleView, rlCommon, loadingView);
    }
    // The message carries the resource name; for example, a missing rlCommon gives a message
    // ending in id/rlCommon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
