/*
 * Binds the activity_article_detail layout, a RelativeLayout root holding a FrameLayout and a
 * LoadingView. inflate builds the view tree and passes it to bind, which looks up both children by
 * id once so callers can use fields instead of repeated findViewById calls.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingView loadingView;

  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only supplies layout params. When attachToParent is true
   * the view is added explicitly, and parent must then be non-null.
   */
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id of the view that was
      // absent. Lookups run in field order and stop at the first miss.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // This line is reached only when both views exist. The root must be a RelativeLayout or this
      // cast throws.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView, container, loadingView);
    }
    // The numeric id is turned into its resource name so the exception says which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
