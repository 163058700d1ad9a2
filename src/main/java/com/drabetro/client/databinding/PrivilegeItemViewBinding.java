/*
 * Binds the privilege_item_view layout, rooted in a LinearLayout, to an ImageView, a
 * CircleImageView and two TextViews. inflate creates the tree, and bind resolves the four IDs in
 * order. bind returns a fully populated binding or throws with the resource name of the first
 * missing view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PrivilegeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * CircleImageView comes from the de.hdodenhof library. The view under R.id.ivPrivilege must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPrivilege;

  @NonNull
  public final TextView tvPrivilegeLevel;

  @NonNull
  public final TextView tvPrivilegeName;

  private PrivilegeItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull CircleImageView ivPrivilege, @NonNull TextView tvPrivilegeLevel,
      @NonNull TextView tvPrivilegeName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPrivilege = ivPrivilege;
    this.tvPrivilegeLevel = tvPrivilegeLevel;
    this.tvPrivilegeName = tvPrivilegeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type interpret the root's layout_ attributes, while false keeps the
    // returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.privilege_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeItemViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPrivilege;
      CircleImageView ivPrivilege = rootView.findViewById(id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeLevel;
      TextView tvPrivilegeLevel = rootView.findViewById(id);
      if (tvPrivilegeLevel == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeName;
      TextView tvPrivilegeName = rootView.findViewById(id);
      if (tvPrivilegeName == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The cast assumes the root is a
      // LinearLayout, matching getRoot's return type.
      return new PrivilegeItemViewBinding((LinearLayout) rootView, ivLock, ivPrivilege,
          tvPrivilegeLevel, tvPrivilegeName);
    }
    // The name comes from the id last assigned. If only tvPrivilegeLevel is absent, ivLock and
    // ivPrivilege are found first and the message names tvPrivilegeLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
