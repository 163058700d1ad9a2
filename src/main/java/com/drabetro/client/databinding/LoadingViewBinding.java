/*
 * Holds references to the six children of the loading_view layout under a RelativeLayout root: a
 * GifImageView, an ImageView, a LinearLayout, a TitleView and two TextViews. Both inflate
 * overloads funnel into bind, which looks up each child by ID in a fixed order. It builds the
 * holder only after every lookup succeeds, and the resulting fields are final, so one instance
 * stays tied to one view tree.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

import pl.droidsonroids.gif.GifImageView;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final ImageView ivOccupy;

  @NonNull
  public final LinearLayout llOccupy;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHint;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView ivLoading,
      @NonNull ImageView ivOccupy, @NonNull LinearLayout llOccupy,
      @NonNull TitleView titleView, @NonNull TextView tvBtn, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivOccupy = ivOccupy;
    this.llOccupy = llOccupy;
    this.titleView = titleView;
    this.tvBtn = tvBtn;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent. Attaching happens only in the branch below,
    // and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id naming the absent view. For
    // instance, a layout lacking tvHint passes five lookups and reports tvHint.
    missingId: {
      id = R.id.ivLoading;
      GifImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivOccupy;
      ImageView ivOccupy = rootView.findViewById(id);
      if (ivOccupy == null) {
        break missingId;
      }

      id = R.id.llOccupy;
      LinearLayout llOccupy = rootView.findViewById(id);
      if (llOccupy == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // all six children were found.
      return new LoadingViewBinding((RelativeLayout) rootView, ivLoading, ivOccupy, llOccupy,
          titleView, tvBtn, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
