/*
 * Binds R.layout.activity_retrieve_password into one object. It holds the root ConstraintLayout
 * and fourteen public views: two EditTexts, two RelativeLayout rows, a title bar, eight TextViews,
 * and the root again as clRetrievePassword. inflate builds the tree and calls bind. bind takes the
 * root as it is, then checks the thirteen looked-up children in a fixed order and throws with the
 * first absent ID. All fields are final, so a binding never changes after construction.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view, not a child: getRoot() and this field return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRetrievePassword;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final RelativeLayout rlPasswordInput;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCodeClean;

  @NonNull
  public final TextView tvCodeSendBtn;

  @NonNull
  public final TextView tvFinishBtn;

  @NonNull
  public final TextView tvPasswordClean;

  @NonNull
  public final TextView tvPasswordIcon;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvRetrievePasswordHint;

  @NonNull
  public final TextView tvSMSCodeIcon;

  /**
   * Parameter order mirrors the field order; nine of the arguments are TextViews or EditTexts, so
   * a misordered call still compiles.
   */
  private ActivityRetrievePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRetrievePassword, @NonNull EditText etCodeInput,
      @NonNull EditText etPasswordInput, @NonNull RelativeLayout rlPasswordInput,
      @NonNull RelativeLayout rlPhoneInput, @NonNull TitleView titleView,
      @NonNull TextView tvCodeClean, @NonNull TextView tvCodeSendBtn, @NonNull TextView tvFinishBtn,
      @NonNull TextView tvPasswordClean, @NonNull TextView tvPasswordIcon,
      @NonNull TextView tvPhoneNumLogin, @NonNull TextView tvRetrievePasswordHint,
      @NonNull TextView tvSMSCodeIcon) {
    this.rootView = rootView;
    this.clRetrievePassword = clRetrievePassword;
    this.etCodeInput = etCodeInput;
    this.etPasswordInput = etPasswordInput;
    this.rlPasswordInput = rlPasswordInput;
    this.rlPhoneInput = rlPhoneInput;
    this.titleView = titleView;
    this.tvCodeClean = tvCodeClean;
    this.tvCodeSendBtn = tvCodeSendBtn;
    this.tvFinishBtn = tvFinishBtn;
    this.tvPasswordClean = tvPasswordClean;
    this.tvPasswordIcon = tvPasswordIcon;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvRetrievePasswordHint = tvRetrievePasswordHint;
    this.tvSMSCodeIcon = tvSMSCodeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root and attaches nothing; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check. id is still unassigned here, but every
      // break below follows an assignment.
      ConstraintLayout clRetrievePassword = (ConstraintLayout) rootView;

      // Lookups go in field order after the root: two EditTexts, two RelativeLayouts, the title
      // bar, then eight TextViews.
      id = R.id.etCodeInput;
      EditText etCodeInput = rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.etPasswordInput;
      EditText etPasswordInput = rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.rlPasswordInput;
      RelativeLayout rlPasswordInput = rootView.findViewById(id);
      if (rlPasswordInput == null) {
        break missingId;
      }

      id = R.id.rlPhoneInput;
      RelativeLayout rlPhoneInput = rootView.findViewById(id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCodeClean;
      TextView tvCodeClean = rootView.findViewById(id);
      if (tvCodeClean == null) {
        break missingId;
      }

      id = R.id.tvCodeSendBtn;
      TextView tvCodeSendBtn = rootView.findViewById(id);
      if (tvCodeSendBtn == null) {
        break missingId;
      }

      // Worked example: if everything up to tvCodeSendBtn resolves and tvFinishBtn is missing, the
      // exception names tvFinishBtn. The five TextView lookups after it are skipped.
      id = R.id.tvFinishBtn;
      TextView tvFinishBtn = rootView.findViewById(id);
      if (tvFinishBtn == null) {
        break missingId;
      }

      id = R.id.tvPasswordClean;
      TextView tvPasswordClean = rootView.findViewById(id);
      if (tvPasswordClean == null) {
        break missingId;
      }

      id = R.id.tvPasswordIcon;
      TextView tvPasswordIcon = rootView.findViewById(id);
      if (tvPasswordIcon == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumLogin;
      TextView tvPhoneNumLogin = rootView.findViewById(id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tvRetrievePasswordHint;
      TextView tvRetrievePasswordHint = rootView.findViewById(id);
      if (tvRetrievePasswordHint == null) {
        break missingId;
      }

      id = R.id.tvSMSCodeIcon;
      TextView tvSMSCodeIcon = rootView.findViewById(id);
      if (tvSMSCodeIcon == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clRetrievePassword; the rest must match the
      // constructor's parameter order.
      return new ActivityRetrievePasswordBinding((ConstraintLayout) rootView, clRetrievePassword,
          etCodeInput, etPasswordInput, rlPasswordInput, rlPhoneInput, titleView, tvCodeClean,
          tvCodeSendBtn, tvFinishBtn, tvPasswordClean, tvPasswordIcon, tvPhoneNumLogin,
          tvRetrievePasswordHint, tvSMSCodeIcon);
    }
    // Reached only through a break, so id is always the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
