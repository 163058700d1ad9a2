/*
 * Holds the views of the banner_ad_view layout: a LinearLayout root, a RelativeLayout, a plain
 * View, a LinearLayout, a RoundImageView and two TextViews. inflate produces the tree and hands it
 * to bind. bind resolves each child in a fixed order, and the private constructor stores them only
 * after all six are found. Fields never change after construction and always belong to the tree
 * returned by getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class BannerAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  private BannerAdViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAd, @NonNull View line, @NonNull LinearLayout llAdLabel, @NonNull RoundImageView ivAdImg, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rlAd = rlAd;
    this.line = line;
    this.llAdLabel = llAdLabel;
    this.ivAdImg = ivAdImg;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach set to false lets bind work on the inflated root itself. Any attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. A break then reports exactly the first absent view;
    // if rlAd is missing, the other five are not searched.
    missingId: {
      id = R.id.rlAd;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.ivAdImg;
      RoundImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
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

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BannerAdViewBinding((LinearLayout) rootView, rlAd, line, llAdLabel, ivAdImg, tvAdvertiser, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
