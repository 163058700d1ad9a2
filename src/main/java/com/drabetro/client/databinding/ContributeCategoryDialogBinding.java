/*
 * Holds the views of the contribute_category_dialog layout: a LinearLayout root, two TextViews, a
 * RecyclerView, a WheelView and an inner LinearLayout. The inflate overloads both finish in bind.
 * bind is the only path to the private constructor and returns only when all five children exist
 * under the given root. On the first missing child it throws a NullPointerException naming that
 * ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.WheelView;
import com.lorsatec.www.R;

public final class ContributeCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final LinearLayout llContributeCategory;

  private ContributeCategoryDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull RecyclerView recyclerView, @NonNull WheelView wheelView, @NonNull LinearLayout llContributeCategory) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.recyclerView = recyclerView;
    this.wheelView = wheelView;
    this.llContributeCategory = llContributeCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContributeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no LayoutParams from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributeCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root matching LayoutParams without adding
    // it. The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.contribute_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributeCategoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its ID in id first, so the error below names the earliest failure. With
    // wheelView and llContributeCategory both missing, wheelView is reported.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.llContributeCategory;
      LinearLayout llContributeCategory = rootView.findViewById(id);
      if (llContributeCategory == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ContributeCategoryDialogBinding((LinearLayout) rootView, tvCancel, tvSure, recyclerView, wheelView, llContributeCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
