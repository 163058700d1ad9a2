/*
 * Wraps the news_item_poster layout, whose top-level FrameLayout is itself the only bound view, so
 * bind needs no child lookups.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class NewsItemPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPoster;

  private NewsItemPosterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPoster) {
    this.rootView = rootView;
    this.flPoster = flPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the returned binding always wraps the new
    // root.
    View root = inflater.inflate(R.layout.news_item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPosterBinding bind(@NonNull View rootView) {
    // Fails at once with a message naming the argument, before the cast below would be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flPoster is the root itself, not a child, so both fields refer to the same object.
    FrameLayout flPoster = (FrameLayout) rootView;

    return new NewsItemPosterBinding((FrameLayout) rootView, flPoster);
  }
}
