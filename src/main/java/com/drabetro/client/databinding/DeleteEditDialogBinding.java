/*
 * Wraps delete_edit_dialog: bind casts its LinearLayout root, stores it twice, as the private root
 * and as llDeleteEditDialog, and looks up three TextViews by ID. The first one not found ends
 * binding with a NullPointerException naming its ID. Both inflate overloads end in bind, and
 * getRoot returns the stored root for the caller to display.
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

public final class DeleteEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeleteEditDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private DeleteEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeleteEditDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.llDeleteEditDialog = llDeleteEditDialog;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps the return value the inflated root that bind
    // expects; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.delete_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteEditDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as llDeleteEditDialog, so it has no lookup or null check and id is first
      // assigned at the tvCancel lookup; a root of another type throws ClassCastException here.
      LinearLayout llDeleteEditDialog = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      return new DeleteEditDialogBinding((LinearLayout) rootView, llDeleteEditDialog, tvCancel,
          tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
