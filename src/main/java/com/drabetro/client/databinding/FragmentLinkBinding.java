/*
 * Binds the fragment_link layout to typed view references. inflate builds the view tree and passes
 * its root to bind, which looks up each required child by id and stops at the first one it cannot
 * find, throwing with that view's name; otherwise it fills a new instance. The private constructor
 * is the only writer of the final fields, so a binding exists only when all views resolved.
 * rlLayout and getRoot both refer to the root RelativeLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.webview.CustomWebView;
import com.lorsatec.www.R;

public final class FragmentLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerBgView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final View topGap;

  @NonNull
  public final CustomWebView webView;

  private FragmentLinkBinding(@NonNull RelativeLayout rootView, @NonNull View headerBgView,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlLayout, @NonNull View topGap,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.headerBgView = headerBgView;
    this.loadingView = loadingView;
    this.rlLayout = rlLayout;
    this.topGap = topGap;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.headerBgView;
      View headerBgView = rootView.findViewById(id);
      if (headerBgView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // rlLayout is not searched for: it is the root itself, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.topGap;
      View topGap = rootView.findViewById(id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLinkBinding((RelativeLayout) rootView, headerBgView, loadingView, rlLayout,
          topGap, webView);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
