/*
 * Exposes the third_login_and_privacy_layout views: a LinearLayout root with a radio image, three
 * login image views, an agreement text view and a LinearLayout. inflate creates the tree and
 * delegates to bind. bind finds all six children and throws naming the first missing ID, so a
 * returned binding has every field set.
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

public final class ThirdLoginAndPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imRadio;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWeiBo;

  @NonNull
  public final TextView tvAgreementAndPrivacy;

  @NonNull
  public final LinearLayout llAgreementAndPrivacy;

  /**
   * Private; bind is its only caller and passes views only after each was found.
   */
  private ThirdLoginAndPrivacyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imRadio, @NonNull ImageView ivWeChat, @NonNull ImageView ivQQ, @NonNull ImageView ivWeiBo, @NonNull TextView tvAgreementAndPrivacy, @NonNull LinearLayout llAgreementAndPrivacy) {
    this.rootView = rootView;
    this.imRadio = imRadio;
    this.ivWeChat = ivWeChat;
    this.ivQQ = ivQQ;
    this.ivWeiBo = ivWeiBo;
    this.tvAgreementAndPrivacy = tvAgreementAndPrivacy;
    this.llAgreementAndPrivacy = llAgreementAndPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The tree is first inflated with attach false
   * so LayoutInflater returns the root rather than the parent.
   */
  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.third_login_and_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginAndPrivacyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, with the four image views found and
    // tvAgreementAndPrivacy absent, the block is left with id equal to R.id.tvAgreementAndPrivacy,
    // and llAgreementAndPrivacy is never searched.
    missingId: {
      id = R.id.imRadio;
      ImageView imRadio = rootView.findViewById(id);
      if (imRadio == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = rootView.findViewById(id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWeiBo;
      ImageView ivWeiBo = rootView.findViewById(id);
      if (ivWeiBo == null) {
        break missingId;
      }

      id = R.id.tvAgreementAndPrivacy;
      TextView tvAgreementAndPrivacy = rootView.findViewById(id);
      if (tvAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.llAgreementAndPrivacy;
      LinearLayout llAgreementAndPrivacy = rootView.findViewById(id);
      if (llAgreementAndPrivacy == null) {
        break missingId;
      }

      return new ThirdLoginAndPrivacyLayoutBinding((LinearLayout) rootView, imRadio, ivWeChat, ivQQ, ivWeiBo, tvAgreementAndPrivacy, llAgreementAndPrivacy);
    }
    // The thrown NullPointerException carries the resource name, such as one ending in
    // id/llAgreementAndPrivacy, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
