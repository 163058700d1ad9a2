/*
 * Gives typed access to the views of the rm_attention_item layout. inflate builds the tree and
 * calls bind, which finds five children by id, takes the RelativeLayout root as rlRmAttention, and
 * builds a holder whose final fields keep pointing at that tree. The first child absent in lookup
 * order ends binding with NullPointerException naming it.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public final class RmAttentionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * The same view as the root from getRoot; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlRmAttention;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtAttentionNum;

  @NonNull
  public final TextView txtName;

  private RmAttentionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ShapeableImageView ivAvatar,
      @NonNull RelativeLayout rlRmAttention, @NonNull TextView txtAttention,
      @NonNull TextView txtAttentionNum, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivAvatar = ivAvatar;
    this.rlRmAttention = rlRmAttention;
    this.txtAttention = txtAttention;
    this.txtAttentionNum = txtAttentionNum;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no parent-derived layout params are applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView does it on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rm_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmAttentionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivAuthentication;
      ImageView ivAuthentication = rootView.findViewById(id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This cast comes after ivAuthentication and ivAvatar are checked, so a missing one of those
      // is reported before a root of the wrong type raises ClassCastException.
      RelativeLayout rlRmAttention = (RelativeLayout) rootView;

      id = R.id.txtAttention;
      TextView txtAttention = rootView.findViewById(id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txtAttentionNum;
      TextView txtAttentionNum = rootView.findViewById(id);
      if (txtAttentionNum == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new RmAttentionItemBinding((RelativeLayout) rootView, ivAuthentication, ivAvatar,
          rlRmAttention, txtAttention, txtAttentionNum, txtName);
    }
    // id still holds the id set just before the failed check, e.g. txtAttentionNum's when that
    // view and txtName are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
