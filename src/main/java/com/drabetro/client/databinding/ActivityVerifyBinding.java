/*
 * Holds the views of the activity_verify layout: a LinearLayout root, four TextViews and a
 * SerialnumberLayout. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every public field is non-null once an instance exists. bind looks the
 * children up one by one and throws on the first one it cannot find.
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
import com.drabetro.client.view.SerialnumberLayout;
import com.lorsatec.www.R;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvRegisterHint;

  @NonNull
  public final TextView tvCodeIcon;

  @NonNull
  public final TextView tvCodeSendBtn;

  @NonNull
  public final SerialnumberLayout slNumberInput;

  private ActivityVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCodeError, @NonNull TextView tvRegisterHint, @NonNull TextView tvCodeIcon, @NonNull TextView tvCodeSendBtn, @NonNull SerialnumberLayout slNumberInput) {
    this.rootView = rootView;
    this.tvCodeError = tvCodeError;
    this.tvRegisterHint = tvRegisterHint;
    this.tvCodeIcon = tvCodeIcon;
    this.tvCodeSendBtn = tvCodeSendBtn;
    this.slNumberInput = slNumberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the new root. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, if tvCodeIcon and slNumberInput are both missing, the error names
    // tvCodeIcon because it is checked first.
    missingId: {
      id = R.id.tvCodeError;
      TextView tvCodeError = rootView.findViewById(id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tvRegisterHint;
      TextView tvRegisterHint = rootView.findViewById(id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      id = R.id.tvCodeIcon;
      TextView tvCodeIcon = rootView.findViewById(id);
      if (tvCodeIcon == null) {
        break missingId;
      }

      id = R.id.tvCodeSendBtn;
      TextView tvCodeSendBtn = rootView.findViewById(id);
      if (tvCodeSendBtn == null) {
        break missingId;
      }

      id = R.id.slNumberInput;
      SerialnumberLayout slNumberInput = rootView.findViewById(id);
      if (slNumberInput == null) {
        break missingId;
      }

      return new ActivityVerifyBinding((LinearLayout) rootView, tvCodeError, tvRegisterHint, tvCodeIcon, tvCodeSendBtn, slNumberInput);
    }
    // Reached only through a break. getResourceName turns the saved int into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
