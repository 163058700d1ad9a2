/*
 * Wraps the inflated blog_edit_dialog layout, giving typed access to its delete and modify rows
 * and to the cancel, delete and modify text views. The inflate overloads inflate the layout
 * unattached, add it to a parent only on request, then pass the root to bind; bind can also be
 * called directly on an already inflated view. bind resolves each child by id and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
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

public final class BlogEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llBlogEditDialog;

  @NonNull
  public final LinearLayout llDeleteContent;

  @NonNull
  public final LinearLayout llModifyContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteContent;

  @NonNull
  public final TextView tvModifyContent;

  private BlogEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlogEditDialog, @NonNull LinearLayout llDeleteContent,
      @NonNull LinearLayout llModifyContent, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteContent, @NonNull TextView tvModifyContent) {
    this.rootView = rootView;
    this.llBlogEditDialog = llBlogEditDialog;
    this.llDeleteContent = llDeleteContent;
    this.llModifyContent = llModifyContent;
    this.tvCancel = tvCancel;
    this.tvDeleteContent = tvDeleteContent;
    this.tvModifyContent = tvModifyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blog_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogEditDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it needs no null check; the cast
      // throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout llBlogEditDialog = (LinearLayout) rootView;

      // Lookups run in this order, so if both llDeleteContent and tvCancel were absent, the
      // exception would name llDeleteContent.
      id = R.id.llDeleteContent;
      LinearLayout llDeleteContent = rootView.findViewById(id);
      if (llDeleteContent == null) {
        break missingId;
      }

      id = R.id.llModifyContent;
      LinearLayout llModifyContent = rootView.findViewById(id);
      if (llModifyContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeleteContent;
      TextView tvDeleteContent = rootView.findViewById(id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      id = R.id.tvModifyContent;
      TextView tvModifyContent = rootView.findViewById(id);
      if (tvModifyContent == null) {
        break missingId;
      }

      return new BlogEditDialogBinding((LinearLayout) rootView, llBlogEditDialog, llDeleteContent,
          llModifyContent, tvCancel, tvDeleteContent, tvModifyContent);
    }
    // Only reached through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
