/*
 * Gives typed access to the loading_view2 layout: a RelativeLayout root with a GIF loading image,
 * an ImageView, a LinearLayout, a TitleView and two TextViews. Callers use inflate to create the
 * tree or bind to wrap one they already have, and inflate always ends in bind. bind resolves the
 * six children in declaration order and throws on the first one missing, so every public field of
 * a returned instance is set. Its fields match LoadingViewBinding one for one, though it reads a
 * different layout resource.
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

public final class LoadingView2Binding implements ViewBinding {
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

  private LoadingView2Binding(@NonNull RelativeLayout rootView, @NonNull GifImageView ivLoading,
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
  public static LoadingView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This reads loading_view2, not loading_view; the two bindings differ only in this resource.
    View root = inflater.inflate(R.layout.loading_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingView2Binding bind(@NonNull View rootView) {
    int id;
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

      // The lookup result is assigned to a TitleView. The layout must put this ID on that custom
      // view or a subclass, or the assignment throws ClassCastException.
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

      return new LoadingView2Binding((RelativeLayout) rootView, ivLoading, ivOccupy, llOccupy,
          titleView, tvBtn, tvHint);
    }
    // Turns the failing numeric ID into its package:type/entry resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
