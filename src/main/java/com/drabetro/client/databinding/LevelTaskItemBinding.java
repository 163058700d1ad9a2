/*
 * Gives typed access to the level_task_item layout: a divider view, a task icon and two text views
 * under a LinearLayout root. inflate creates the tree and passes it to bind, and bind checks that
 * all four children exist before the private constructor stores them.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;

public final class LevelTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so whatever widget class carries this ID in the layout is accepted
   * without a type check.
   */
  @NonNull
  public final View gapLine;

  @NonNull
  public final ImageView ivTaskThumb;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvGrowthValue;

  private LevelTaskItemBinding(@NonNull LinearLayout rootView, @NonNull View gapLine, @NonNull ImageView ivTaskThumb, @NonNull TextView tvTaskName, @NonNull TextView tvGrowthValue) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.ivTaskThumb = ivTaskThumb;
    this.tvTaskName = tvTaskName;
    this.tvGrowthValue = tvGrowthValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_task_item, parent, false);
    // With attachToParent true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the ID just tried.
    // For example, if gapLine and ivTaskThumb are found but tvTaskName is not, the error names
    // tvTaskName and tvGrowthValue is never looked up.
    missingId: {
      id = R.id.gapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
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

      id = R.id.tvGrowthValue;
      TextView tvGrowthValue = rootView.findViewById(id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      return new LevelTaskItemBinding((LinearLayout) rootView, gapLine, ivTaskThumb, tvTaskName, tvGrowthValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
