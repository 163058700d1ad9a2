/*
 * Binds activity_password_login, gathering nine required views under a LinearLayout root: the
 * phone and password EditTexts, their icon and Clean TextViews, the login TextView, a
 * ConstraintLayout and a ThirdLoginAndPrivacyView. Callers get an instance only through inflate or
 * bind. bind either returns with every field filled or throws, naming the first ID it could not
 * find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.ThirdLoginAndPrivacyView;
import com.lorsatec.www.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvPasswordIcon;

  @NonNull
  public final TextView tvPhoneClean;

  @NonNull
  public final TextView tvPasswordClean;

  @NonNull
  public final ConstraintLayout clPasswordLogin;

  /**
   * The EditText fields are exposed directly, so callers read and set the entered text through
   * them. The binding itself holds no text or state beyond these references.
   */
  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final ThirdLoginAndPrivacyView thirdLoginAndPrivacyView;

  /**
   * The parameter order must match the argument order in bind's final return. Several consecutive
   * parameters share the TextView type, so a swap would still compile.
   */
  private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoneIcon, @NonNull TextView tvPasswordIcon, @NonNull TextView tvPhoneClean, @NonNull TextView tvPasswordClean, @NonNull ConstraintLayout clPasswordLogin, @NonNull EditText etPhoneInput, @NonNull EditText etPasswordInput, @NonNull TextView tvLoginBtn, @NonNull ThirdLoginAndPrivacyView thirdLoginAndPrivacyView) {
    this.rootView = rootView;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvPasswordIcon = tvPasswordIcon;
    this.tvPhoneClean = tvPhoneClean;
    this.tvPasswordClean = tvPasswordClean;
    this.clPasswordLogin = clPasswordLogin;
    this.etPhoneInput = etPhoneInput;
    this.etPasswordInput = etPasswordInput;
    this.tvLoginBtn = tvLoginBtn;
    this.thirdLoginAndPrivacyView = thirdLoginAndPrivacyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching and then calls parent.addView itself when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, from tvPhoneIcon to thirdLoginAndPrivacyView. For example, a
    // layout lacking etPasswordInput stops after six successful lookups and reports
    // etPasswordInput.
    missingId: {
      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = rootView.findViewById(id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tvPasswordIcon;
      TextView tvPasswordIcon = rootView.findViewById(id);
      if (tvPasswordIcon == null) {
        break missingId;
      }

      id = R.id.tvPhoneClean;
      TextView tvPhoneClean = rootView.findViewById(id);
      if (tvPhoneClean == null) {
        break missingId;
      }

      id = R.id.tvPasswordClean;
      TextView tvPasswordClean = rootView.findViewById(id);
      if (tvPasswordClean == null) {
        break missingId;
      }

      id = R.id.clPasswordLogin;
      // The generic findViewById result is cast to ConstraintLayout on assignment. A different
      // view class carrying this ID therefore throws ClassCastException here and never reaches the
      // missing-view path.
      ConstraintLayout clPasswordLogin = rootView.findViewById(id);
      if (clPasswordLogin == null) {
        break missingId;
      }

      id = R.id.etPhoneInput;
      EditText etPhoneInput = rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.etPasswordInput;
      EditText etPasswordInput = rootView.findViewById(id);
      if (etPasswordInput == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      TextView tvLoginBtn = rootView.findViewById(id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.thirdLoginAndPrivacyView;
      ThirdLoginAndPrivacyView thirdLoginAndPrivacyView = rootView.findViewById(id);
      if (thirdLoginAndPrivacyView == null) {
        break missingId;
      }

      return new ActivityPasswordLoginBinding((LinearLayout) rootView, tvPhoneIcon, tvPasswordIcon, tvPhoneClean, tvPasswordClean, clPasswordLogin, etPhoneInput, etPasswordInput, tvLoginBtn, thirdLoginAndPrivacyView);
    }
    // id still holds the value assigned just before the failing lookup, so the reported name
    // matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
