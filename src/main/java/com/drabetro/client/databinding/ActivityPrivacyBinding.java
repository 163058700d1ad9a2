/*
 * Binds R.layout.activity_privacy, exposing the root RelativeLayout and its loading, title and web
 * views as final fields. inflate creates the view tree and passes it to bind. bind looks each
 * child up once, in field order, and fails fast with the ID of the first one absent. The result
 * keeps direct references, so callers avoid repeated lookups.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent and so no parent layout params; the
    // caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run loading, title, web. If the loading view exists but the title is missing, id
    // already holds R.id.titleView at the break, so the message names that view and the web view
    // is never searched.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((RelativeLayout) rootView, loadingView, titleView, webView);
    }
    // getResourceName gives the full package:type/entry name of the ID that returned null, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
