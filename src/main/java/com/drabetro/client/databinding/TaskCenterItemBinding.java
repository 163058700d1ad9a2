/*
 * Wraps the task_center_item layout: a LinearLayout root with eleven child views. They are three
 * value labels, a divider, a progress group with its ProgressBar and counters, a state label, a
 * task icon and a name. Both inflate overloads end in bind, which searches the tree for every
 * child and constructs the binding only when all are present. Otherwise bind throws, naming the
 * first ID it could not find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;

public final class TaskCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGrowthValue;

  @NonNull
  public final TextView tvIntegralValue;

  @NonNull
  public final TextView tvBlogValue;

  /**
   * Typed as plain View, so this ID may belong to any widget class in the layout.
   */
  @NonNull
  public final View gapLine;

  @NonNull
  public final LinearLayout llPerTaskProgress;

  /**
   * Resolved with the ProgressBar type, so the view under R.id.pbTask must be a ProgressBar or a
   * subclass.
   */
  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final TextView tvTaskTimes;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvPerTaskTimes;

  @NonNull
  public final ImageView ivTaskThumb;

  @NonNull
  public final TextView tvTaskName;

  private TaskCenterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGrowthValue, @NonNull TextView tvIntegralValue, @NonNull TextView tvBlogValue, @NonNull View gapLine, @NonNull LinearLayout llPerTaskProgress, @NonNull ProgressBar pbTask, @NonNull TextView tvTaskTimes, @NonNull TextView tvTaskState, @NonNull TextView tvPerTaskTimes, @NonNull ImageView ivTaskThumb, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvGrowthValue = tvGrowthValue;
    this.tvIntegralValue = tvIntegralValue;
    this.tvBlogValue = tvBlogValue;
    this.gapLine = gapLine;
    this.llPerTaskProgress = llPerTaskProgress;
    this.pbTask = pbTask;
    this.tvTaskTimes = tvTaskTimes;
    this.tvTaskState = tvTaskState;
    this.tvPerTaskTimes = tvPerTaskTimes;
    this.ivTaskThumb = ivTaskThumb;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent together with attachToParent true fails at addView. With false and a parent, the
   * root is inflated with the parent's layout params but left unattached.
   */
  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID it is about to search for before calling findViewById, which lets
    // the shared code after the block report the right name. For example, with everything up to
    // pbTask found and tvTaskTimes absent, id is R.id.tvTaskTimes when the block is left.
    missingId: {
      id = R.id.tvGrowthValue;
      TextView tvGrowthValue = rootView.findViewById(id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      id = R.id.tvIntegralValue;
      TextView tvIntegralValue = rootView.findViewById(id);
      if (tvIntegralValue == null) {
        break missingId;
      }

      id = R.id.tvBlogValue;
      TextView tvBlogValue = rootView.findViewById(id);
      if (tvBlogValue == null) {
        break missingId;
      }

      id = R.id.gapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.llPerTaskProgress;
      LinearLayout llPerTaskProgress = rootView.findViewById(id);
      if (llPerTaskProgress == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = rootView.findViewById(id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.tvTaskTimes;
      TextView tvTaskTimes = rootView.findViewById(id);
      if (tvTaskTimes == null) {
        break missingId;
      }

      id = R.id.tvTaskState;
      TextView tvTaskState = rootView.findViewById(id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tvPerTaskTimes;
      TextView tvPerTaskTimes = rootView.findViewById(id);
      if (tvPerTaskTimes == null) {
        break missingId;
      }

      id = R.id.ivTaskThumb;
      ImageView ivTaskThumb = rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new TaskCenterItemBinding((LinearLayout) rootView, tvGrowthValue, tvIntegralValue, tvBlogValue, gapLine, llPerTaskProgress, pbTask, tvTaskTimes, tvTaskState, tvPerTaskTimes, ivTaskThumb, tvTaskName);
    }
    // getResourceName gives the ID's package:type/entry form, so the message ends in something
    // like id/tvTaskTimes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
