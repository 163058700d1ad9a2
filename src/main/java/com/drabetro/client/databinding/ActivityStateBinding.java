/*
 * Binds the activity_state layout, holding its WebView, LoadingView and TitleView next to the
 * LinearLayout root. inflate builds the tree detached, optionally adds it to parent and then runs
 * bind. bind checks the IDs in the order webView, loadingView, titleView and stops at the first
 * one not found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView titleView;

  private ActivityStateBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull LoadingView loadingView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.webView = webView;
    this.loadingView = loadingView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Because attachment happens in the next step,
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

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

      return new ActivityStateBinding((LinearLayout) rootView, webView, loadingView, titleView);
    }
    // On failure id still holds the last ID tried. If webView is found but loadingView is not, the
    // message names loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
