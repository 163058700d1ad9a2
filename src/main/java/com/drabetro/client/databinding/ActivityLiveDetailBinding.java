/*
 * Binds the activity_live_detail layout: a TitleView and a GdyBridgeWebView under a LinearLayout
 * root. inflate creates the tree and delegates to bind, and bind builds the instance only after
 * both children are found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.pelvator.jsbridge.GdyBridgeWebView;
import com.lorsatec.www.R;

public final class ActivityLiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final GdyBridgeWebView webView;

  private ActivityLiveDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull GdyBridgeWebView webView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with a true flag the root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked first. If both views are missing, only titleView is reported.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The view under this ID must be a GdyBridgeWebView or a subclass; a plain WebView here
      // makes the assignment cast throw.
      GdyBridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityLiveDetailBinding((LinearLayout) rootView, titleView, webView);
    }
    // The error message carries the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
