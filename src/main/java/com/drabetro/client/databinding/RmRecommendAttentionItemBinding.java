/*
 * Binds the views of the rm_recommend_attention_item layout, whose root is a RelativeLayout, to
 * typed public fields: an authentication icon, an avatar, three text views, and the root again
 * under a second name. Callers either use an inflate overload, which ends in bind, or call bind on
 * a view tree they already hold. bind resolves each child by id and fails fast, naming the first
 * id it cannot find.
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

public final class RmRecommendAttentionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than from
   * a child lookup, so this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout rlRmAttention;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtAttentionNum;

  @NonNull
  public final TextView txtName;

  private RmRecommendAttentionItemBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static RmRecommendAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmRecommendAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new root rather than the parent, which is what
    // bind needs. A parent, when given, still supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.rm_recommend_attention_item, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmRecommendAttentionItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and the block is left
    // early, id still names the view that was missing.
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

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // ivAuthentication and ivAvatar were found but before the text views are looked up.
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

      return new RmRecommendAttentionItemBinding((RelativeLayout) rootView, ivAuthentication,
          ivAvatar, rlRmAttention, txtAttention, txtAttentionNum, txtName);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // form. For example, a layout lacking only txtAttentionNum yields a message ending in
    // id/txtAttentionNum, because the earlier lookups succeeded and txtName is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
