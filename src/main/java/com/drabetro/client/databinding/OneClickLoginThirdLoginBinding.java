/*
 * Holds the one_click_login_third_login layout: a LinearLayout root with three image views.
 * inflate creates the tree and passes it to bind. bind looks up all three by ID before
 * constructing, and otherwise throws with the first absent ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;

public final class OneClickLoginThirdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeiBo;

  private OneClickLoginThirdLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQQ, @NonNull ImageView ivWeChat, @NonNull ImageView ivWeiBo) {
    this.rootView = rootView;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.ivWeiBo = ivWeiBo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneClickLoginThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneClickLoginThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_click_login_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickLoginThirdLoginBinding bind(@NonNull View rootView) {
    int id;
    // findViewById returns the first match in the tree, so if an ID appears twice the first view
    // wins without error. Only an absent ID exits the block, with id set to it.
    missingId: {
      id = R.id.ivQQ;
      ImageView ivQQ = rootView.findViewById(id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivWeiBo;
      ImageView ivWeiBo = rootView.findViewById(id);
      if (ivWeiBo == null) {
        break missingId;
      }

      return new OneClickLoginThirdLoginBinding((LinearLayout) rootView, ivQQ, ivWeChat, ivWeiBo);
    }
    // Only one ID is named even if several views are absent, since lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
