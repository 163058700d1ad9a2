/*
 * Binds the news_module_provider layout, a FrameLayout root holding one NewsModuleView, to a typed
 * field. inflate builds the layout and passes its root to bind, which looks the view up by id and
 * either wraps it with the root or throws naming the missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.NewsModuleView;
import com.lorsatec.www.R;

public final class NewsModuleProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewsModuleView newsModuleView;

  private NewsModuleProviderBinding(@NonNull FrameLayout rootView,
      @NonNull NewsModuleView newsModuleView) {
    this.rootView = rootView;
    this.newsModuleView = newsModuleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsModuleProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsModuleProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by hand below, so root is the inflated view rather than
    // parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.news_module_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsModuleProviderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.newsModuleView;
      // If the view with this id exists but is not a NewsModuleView, this assignment throws
      // ClassCastException rather than the missing-view error.
      NewsModuleView newsModuleView = rootView.findViewById(id);
      if (newsModuleView == null) {
        break missingId;
      }

      return new NewsModuleProviderBinding((FrameLayout) rootView, newsModuleView);
    }
    // With only one lookup, a break always lands here naming newsModuleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
