/*
 * Binds the task_select_dialog layout, whose LinearLayout root holds eight children. They are a
 * RecyclerView, a SmartRefreshLayout, a task-select group, two cancel labels, a search EditText, a
 * LoadingView and a title. inflate builds the tree and hands it to bind. bind must find all eight
 * children before the private constructor stores them, so callers can use every field without null
 * checks.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed with SmartRefreshLayout from the scwang library, so the view under this ID must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout llTaskSelect;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final EditText etSearchTask;

  /**
   * A LoadingView from the app's own view package; bind checks only that it exists and has that
   * type.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvTaskTitle;

  private TaskSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout llTaskSelect, @NonNull TextView tvSearchCancel, @NonNull TextView tvCancel, @NonNull EditText etSearchTask, @NonNull LoadingView loadingView, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.llTaskSelect = llTaskSelect;
    this.tvSearchCancel = tvSearchCancel;
    this.tvCancel = tvCancel;
    this.etSearchTask = etSearchTask;
    this.loadingView = loadingView;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the result is the root itself. Attaching, if
   * requested, needs a non-null parent.
   */
  @NonNull
  public static TaskSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so the order here only decides which
    // missing ID is reported. For example, if recyclerView and smartRefreshLayout are both absent,
    // only recyclerView is named.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.llTaskSelect;
      LinearLayout llTaskSelect = rootView.findViewById(id);
      if (llTaskSelect == null) {
        break missingId;
      }

      id = R.id.tvSearchCancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.etSearchTask;
      EditText etSearchTask = rootView.findViewById(id);
      if (etSearchTask == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the remaining arguments follow the constructor's
      // parameter order.
      return new TaskSelectDialogBinding((LinearLayout) rootView, recyclerView, smartRefreshLayout, llTaskSelect, tvSearchCancel, tvCancel, etSearchTask, loadingView, tvTaskTitle);
    }
    // The message is built from the resource name rather than the raw int, so the absent view is
    // readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
