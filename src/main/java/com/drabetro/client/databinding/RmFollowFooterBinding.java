/*
 * Gives typed access to the two views of the rm_follow_footer layout. inflate builds the tree and
 * calls bind, which finds ivAvatar and txtName by id and wraps them with the RelativeLayout root
 * in a holder of final fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public final class RmFollowFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView txtName;

  private RmFollowFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmFollowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params declared on the root element are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmFollowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView performs the attachment afterwards, so a null parent combined with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.rm_follow_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmFollowFooterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups, so a missing child is reported before
      // a root that is not a RelativeLayout fails.
      return new RmFollowFooterBinding((RelativeLayout) rootView, ivAvatar, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
