/*
 * Binds the views of the dialog_reward_description layout to typed fields and requires a
 * LinearLayout root. Either inflate builds that layout and passes its root on to bind, or bind is
 * called directly on an existing view tree. bind resolves five child IDs in turn and throws on the
 * first one it cannot find, so a returned instance never holds a null field.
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

public final class DialogRewardDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivilegeDesc;

  @NonNull
  public final TextView tvPrivilegeDesc;

  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeName;

  @NonNull
  public final ImageView ivClose;

  private DialogRewardDescriptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrivilegeDesc, @NonNull TextView tvPrivilegeDesc, @NonNull ImageView ivPrivilegeIcon, @NonNull TextView tvPrivilegeName, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.llPrivilegeDesc = llPrivilegeDesc;
    this.tvPrivilegeDesc = tvPrivilegeDesc;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeName = tvPrivilegeName;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params match it. Attachment
    // is left to the next step, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_reward_description, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.llPrivilegeDesc;
      LinearLayout llPrivilegeDesc = rootView.findViewById(id);
      if (llPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeDesc;
      TextView tvPrivilegeDesc = rootView.findViewById(id);
      if (tvPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.ivPrivilegeIcon;
      ImageView ivPrivilegeIcon = rootView.findViewById(id);
      if (ivPrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeName;
      TextView tvPrivilegeName = rootView.findViewById(id);
      if (tvPrivilegeName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogRewardDescriptionBinding((LinearLayout) rootView, llPrivilegeDesc, tvPrivilegeDesc, ivPrivilegeIcon, tvPrivilegeName, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
