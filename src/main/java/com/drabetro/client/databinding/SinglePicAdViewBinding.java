/*
 * Binds the single_pic_ad_view layout, whose root is a RelativeLayout, to seven typed child views,
 * including a custom RoundImageView. inflate creates the tree and passes it to bind. bind resolves
 * every child by ID in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. Callers then reach the children through the
 * public fields and the tree through getRoot.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class SinglePicAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  private SinglePicAdViewBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivAdImg,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlBottom, @NonNull TextView tvAdLabel,
      @NonNull TextView tvAdTitle, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.rlAd = rlAd;
    this.rlBottom = rlBottom;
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
  public static SinglePicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens in the next
    // step, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.single_pic_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePicAdViewBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups must succeed before the constructor runs, so a binding never holds a null
    // field; the first failure jumps past the return with id still set.
    missingId: {
      id = R.id.ivAdImg;
      RoundImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.rlAd;
      // rlAd and rlBottom must be RelativeLayouts in the layout; because findViewById is generic,
      // a view of another type fails with ClassCastException at this assignment.
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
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

      return new SinglePicAdViewBinding((RelativeLayout) rootView, ivAdImg, rlAd, rlBottom,
          tvAdLabel, tvAdTitle, tvAdvertiser, tvClose);
    }
    // getResourceName turns the integer ID into a readable name, such as <package>:id/tvClose, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
