/*
 * Binds the search_task_item layout: a LinearLayout root with the text views tvPlayTimes and
 * tvTaskName. Inflating goes through bind, which checks the two ids in that order and throws with
 * the resource name of the first missing one. The resulting object just holds the three views.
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

public final class SearchTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvTaskName;

  private SearchTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayTimes,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvPlayTimes = tvPlayTimes;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree with no parent layout params; the caller is responsible for
    // placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root for bind; the explicit addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. tvPlayTimes is tried first, so a layout missing both views
    // reports tvPlayTimes.
    missingId: {
      id = R.id.tvPlayTimes;
      TextView tvPlayTimes = rootView.findViewById(id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new SearchTaskItemBinding((LinearLayout) rootView, tvPlayTimes, tvTaskName);
    }
    // Maps the failed int id to its package:id/entry resource name and throws a
    // NullPointerException carrying it, instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
