/*
 * Gives typed access to the dialog_comment_reply layout, whose LinearLayout root is exposed both
 * through getRoot and as llCommentOperate. inflate builds the tree and calls bind. bind casts the
 * root, then looks up four TextViews in a fixed order and stops at the first missing one with a
 * NullPointerException naming its ID. All fields are final, so a binding keeps the references
 * found at bind time and never refreshes them.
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

public final class DialogCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentOperate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyComment;

  @NonNull
  public final TextView tvReplyComment;

  @NonNull
  public final TextView tvReportComment;

  private DialogCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentOperate, @NonNull TextView tvCancel,
      @NonNull TextView tvCopyComment, @NonNull TextView tvReplyComment,
      @NonNull TextView tvReportComment) {
    this.rootView = rootView;
    this.llCommentOperate = llCommentOperate;
    this.tvCancel = tvCancel;
    this.tvCopyComment = tvCopyComment;
    this.tvReplyComment = tvReplyComment;
    this.tvReportComment = tvReportComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated root is returned unattached, then added only on request, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any ID is checked.
      LinearLayout llCommentOperate = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopyComment;
      TextView tvCopyComment = rootView.findViewById(R.id.tvCopyComment);
      if (tvCopyComment == null) {
        break missingId;
      }

      id = R.id.tvReplyComment;
      TextView tvReplyComment = rootView.findViewById(R.id.tvReplyComment);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tvReportComment;
      TextView tvReportComment = rootView.findViewById(R.id.tvReportComment);
      if (tvReportComment == null) {
        break missingId;
      }

      return new DialogCommentReplyBinding((LinearLayout) rootView, llCommentOperate, tvCancel,
          tvCopyComment, tvReplyComment, tvReportComment);
    }
    // Example: with tvCancel and tvCopyComment present but tvReplyComment absent, the break
    // happens while id equals R.id.tvReplyComment, and tvReportComment is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
