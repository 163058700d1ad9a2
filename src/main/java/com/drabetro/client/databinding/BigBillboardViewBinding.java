/*
 * Binds big_billboard_view, a RelativeLayout whose children include a FrameLayout with a
 * RoundImageView, a video ImageView, a View with the id line, an inner RelativeLayout, and four
 * TextViews for label, title, advertiser and close. The inflate overloads produce the layout and
 * forward its root to bind. bind resolves the nine children by id and stops at the first one
 * absent. Only after all nine are found does it cast the root and store every reference through
 * the constructor, so each field of a returned instance is set.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class BigBillboardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields, the lookups in bind and the constructor parameters follow the same order. Four
   * TextViews share one type, so a reordered constructor argument would still compile but swap two
   * of them, and a new view must be added in step in all three places.
   */
  @NonNull
  public final FrameLayout flAdImg;

  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  private BigBillboardViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdImg,
      @NonNull RoundImageView ivAdImg, @NonNull ImageView ivVideo, @NonNull View line,
      @NonNull RelativeLayout rlAd, @NonNull TextView tvAdLabel, @NonNull TextView tvAdTitle,
      @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.flAdImg = flAdImg;
    this.ivAdImg = ivAdImg;
    this.ivVideo = ivVideo;
    this.line = line;
    this.rlAd = rlAd;
    this.tvAdLabel = tvAdLabel;
    this.tvAdTitle = tvAdTitle;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBillboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigBillboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params suited to
    // parent. The call still returns the inflated root, which bind later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.big_billboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigBillboardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      FrameLayout flAdImg = rootView.findViewById(R.id.flAdImg);
      if (flAdImg == null) {
        id = R.id.flAdImg;
        break missingId;
      }

      RoundImageView ivAdImg = rootView.findViewById(R.id.ivAdImg);
      if (ivAdImg == null) {
        id = R.id.ivAdImg;
        break missingId;
      }

      ImageView ivVideo = rootView.findViewById(R.id.ivVideo);
      if (ivVideo == null) {
        id = R.id.ivVideo;
        break missingId;
      }

      // Declared as plain View, so a view of any type carrying the line id passes this check.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      RelativeLayout rlAd = rootView.findViewById(R.id.rlAd);
      if (rlAd == null) {
        id = R.id.rlAd;
        break missingId;
      }

      TextView tvAdLabel = rootView.findViewById(R.id.tvAdLabel);
      if (tvAdLabel == null) {
        id = R.id.tvAdLabel;
        break missingId;
      }

      TextView tvAdTitle = rootView.findViewById(R.id.tvAdTitle);
      if (tvAdTitle == null) {
        id = R.id.tvAdTitle;
        break missingId;
      }

      TextView tvAdvertiser = rootView.findViewById(R.id.tvAdvertiser);
      if (tvAdvertiser == null) {
        id = R.id.tvAdvertiser;
        break missingId;
      }

      TextView tvClose = rootView.findViewById(R.id.tvClose);
      if (tvClose == null) {
        id = R.id.tvClose;
        break missingId;
      }

      return new BigBillboardViewBinding((RelativeLayout) rootView, flAdImg, ivAdImg, ivVideo, line,
          rlAd, tvAdLabel, tvAdTitle, tvAdvertiser, tvClose);
    }
    // Example: a layout lacking tvClose passes the first eight checks, sets id to R.id.tvClose at
    // the last one and reaches this line, so the message ends in :id/tvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
