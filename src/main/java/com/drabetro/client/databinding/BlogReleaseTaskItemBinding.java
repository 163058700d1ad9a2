/*
 * Wraps the inflated blog_release__task_item layout, exposing a tvTaskName and a tvTaskSymbol text
 * view under a LinearLayout root. The inflate overloads inflate the layout unattached, add it to
 * the parent only on request, and pass the root to bind. bind looks up both children by id and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class BlogReleaseTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskSymbol;

  private BlogReleaseTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskSymbol) {
    this.rootView = rootView;
    this.tvTaskName = tvTaskName;
    this.tvTaskSymbol = tvTaskSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogReleaseTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogReleaseTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the item itself. The parent, if not null, only supplies
    // layout params, and a true attach flag requires it to be non-null.
    View root = inflater.inflate(R.layout.blog_release__task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogReleaseTaskItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskSymbol;
      TextView tvTaskSymbol = rootView.findViewById(id);
      if (tvTaskSymbol == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException after both lookups have passed.
      return new BlogReleaseTaskItemBinding((LinearLayout) rootView, tvTaskName, tvTaskSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
