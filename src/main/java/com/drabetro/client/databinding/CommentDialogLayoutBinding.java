/*
 * Holds the views of the comment_dialog_layout layout: a LinearLayout root with two TextViews, an
 * ImageView, a RecyclerView, a LoadingView and a SmartRefreshLayout. inflate passes the new root
 * to bind. bind returns through the private constructor only when every child exists. Otherwise
 * control leaves the labeled block and bind throws a NullPointerException naming the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private CommentDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSendComment, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull LoadingView loadingView, @NonNull TextView tvCommentSum, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.tvSendComment = tvSendComment;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.tvCommentSum = tvCommentSum;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given LayoutParams. The caller adds
    // getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for LayoutParams. Attachment waits for addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById so the error path knows which view failed. If
    // recyclerView and smartRefreshLayout are both absent, recyclerView is reported because it
    // comes third and smartRefreshLayout sixth.
    missingId: {
      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvCommentSum;
      TextView tvCommentSum = rootView.findViewById(id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Runs only after all six checks passed. A root that is not a LinearLayout then fails the
      // cast.
      return new CommentDialogLayoutBinding((LinearLayout) rootView, tvSendComment, ivClose, recyclerView, loadingView, tvCommentSum, smartRefreshLayout);
    }
    // getResourceName turns the int ID kept from the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
