/*
 * Binds the grid_pic_ad_view layout, which holds an llAd container, an rvPic list and three text
 * views: tvAdTitle, tvAdvertiser and tvClose. Inflation goes through bind, which finds the five
 * views by id in declaration order and builds the binding. If any view is absent, it throws a
 * NullPointerException with that view's resource name.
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
import com.lorsatec.www.R;

public final class GridPicAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  private GridPicAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAd, @NonNull RecyclerView rvPic, @NonNull TextView tvAdTitle, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.rvPic = rvPic;
    this.tvAdTitle = tvAdTitle;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. addView below attaches the view when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.grid_pic_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPicAdViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last attempted lookup, so after a break it identifies the view the
    // layout lacks. For example, if tvAdvertiser is absent, llAd, rvPic and tvAdTitle were found
    // and the error names tvAdvertiser.
    missingId: {
      id = R.id.llAd;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // All five views were found. The root cast to LinearLayout fails with ClassCastException if
      // the passed view is another type.
      return new GridPicAdViewBinding((LinearLayout) rootView, llAd, rvPic, tvAdTitle, tvAdvertiser, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
