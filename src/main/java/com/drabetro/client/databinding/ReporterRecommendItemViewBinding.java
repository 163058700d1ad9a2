/*
 * Gives typed access to the views of the reporter_recommend_item_view layout. inflate builds the
 * tree and calls bind, which finds ivThumb, tvFans and tvUserName by id, uses the LinearLayout
 * root as llReporter, and wraps all of them in a holder of final fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReporterRecommendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivThumb;

  /**
   * The root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llReporter;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvUserName;

  private ReporterRecommendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivThumb, @NonNull LinearLayout llReporter,
      @NonNull TextView tvFans, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llReporter = llReporter;
    this.tvFans = tvFans;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterRecommendItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the layout file are not applied and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterRecommendItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the same path serves both cases; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.reporter_recommend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterRecommendItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivThumb;
      CircleImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // Cast before the text views are checked, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-view error for tvFans or tvUserName.
      LinearLayout llReporter = (LinearLayout) rootView;

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ReporterRecommendItemViewBinding((LinearLayout) rootView, ivThumb, llReporter,
          tvFans, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
