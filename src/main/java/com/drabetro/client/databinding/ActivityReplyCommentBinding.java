/*
 * Wraps R.layout.activity_reply_comment: a root LinearLayout holding a comment EditText and a send
 * TextView. inflate creates the tree and delegates to bind. bind resolves the two children by ID
 * and reuses the root itself for llCommentReply, so that field and getRoot() return the same
 * object. If a child is missing, bind throws and names the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class ActivityReplyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCommentContent;

  /**
   * Same instance as rootView; it is the root itself, not a separate child view.
   */
  @NonNull
  public final LinearLayout llCommentReply;

  @NonNull
  public final TextView tvSend;

  private ActivityReplyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCommentContent, @NonNull LinearLayout llCommentReply,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCommentContent = etCommentContent;
    this.llCommentReply = llCommentReply;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyCommentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.etCommentContent;
      EditText etCommentContent = rootView.findViewById(id);
      if (etCommentContent == null) {
        break missingId;
      }

      // The root needs no lookup or null check, and id is left unchanged here. No break can happen
      // before the next assignment, so the message stays accurate.
      LinearLayout llCommentReply = (LinearLayout) rootView;

      // If the edit text is found but the send view is missing, the break leaves id as R.id.tvSend
      // and the exception names it.
      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llCommentReply.
      return new ActivityReplyCommentBinding((LinearLayout) rootView, etCommentContent,
          llCommentReply, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
