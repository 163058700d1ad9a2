/*
 * Binds the activity_integral layout: a title bar, a RecyclerView and a ScrollView, two TextViews
 * for the total and expired integral values, a top background image and a SmartRefreshLayout.
 * Instances come from inflate, which creates the tree and calls bind, or from bind on an existing
 * tree. bind checks all seven children, in field order, before constructing the object, so a fully
 * built instance never holds a null view.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both a ScrollView and a RecyclerView are bound, and each is found by its own ID anywhere below
   * the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTotalIntegral;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvExpiredIntegral;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Called only from bind with values already checked for null.
   */
  private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView, @NonNull TextView tvTotalIntegral, @NonNull ImageView ivTopBg, @NonNull TextView tvExpiredIntegral, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvTotalIntegral = tvTotalIntegral;
    this.ivTopBg = ivTopBg;
    this.tvExpiredIntegral = tvExpiredIntegral;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true, the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // naming that view. A layout without tvTotalIntegral is reported at the fourth step, and the
    // remaining three views are not searched.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTotalIntegral;
      TextView tvTotalIntegral = rootView.findViewById(id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvExpiredIntegral;
      TextView tvExpiredIntegral = rootView.findViewById(id);
      if (tvExpiredIntegral == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes activity_integral has a LinearLayout root; any other root fails here with
      // ClassCastException.
      return new ActivityIntegralBinding((LinearLayout) rootView, titleView, recyclerView, scrollView, tvTotalIntegral, ivTopBg, tvExpiredIntegral, smartRefreshLayout);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
