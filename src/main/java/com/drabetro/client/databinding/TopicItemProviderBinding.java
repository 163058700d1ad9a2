/*
 * Binds the topic_item_provider layout: a FrameLayout root wrapping one TopicItemView. inflate
 * builds the tree and passes it to bind, which finds the single child once and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TopicItemView;
import com.lorsatec.www.R;

public final class TopicItemProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopicItemView topicItemView;

  private TopicItemProviderBinding(@NonNull FrameLayout rootView,
      @NonNull TopicItemView topicItemView) {
    this.rootView = rootView;
    this.topicItemView = topicItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is a separate addView guarded by
    // attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.topic_item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemProviderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topicItemView;
      // If the ID matches a view that is not a TopicItemView, the generic lookup throws
      // ClassCastException rather than returning null.
      TopicItemView topicItemView = rootView.findViewById(R.id.topicItemView);
      if (topicItemView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so another root type fails only after the child is
      // found.
      return new TopicItemProviderBinding((FrameLayout) rootView, topicItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
