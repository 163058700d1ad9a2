/*
 * Binds the activity_bind_mobile layout: a ConstraintLayout root with an EditText, a LinearLayout,
 * a RelativeLayout, a TitleView and six TextViews. inflate builds the view tree and hands it to
 * bind. bind looks up the ten children by id in field order and returns a binding holding all of
 * them, or it throws an exception naming the first id it cannot find. Fields are final and
 * assigned only by the private constructor.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvPhoneIcon;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneNumLogin;

  @NonNull
  public final TextView tvRegisterHint;

  /**
   * The constructor is private, so bind is the only way to create an instance. Six parameters
   * share the TextView type, so the call in bind must pass them in exactly this order or fields
   * receive the wrong views without any compile error.
   */
  private ActivityBindMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneInput, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout rlPhoneInput, @NonNull TitleView titleView, @NonNull TextView tvClean,
      @NonNull TextView tvLoginBtn, @NonNull TextView tvPhoneIcon, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvPhoneNumLogin, @NonNull TextView tvRegisterHint) {
    this.rootView = rootView;
    this.etPhoneInput = etPhoneInput;
    this.llPhone = llPhone;
    this.rlPhoneInput = rlPhoneInput;
    this.titleView = titleView;
    this.tvClean = tvClean;
    this.tvLoginBtn = tvLoginBtn;
    this.tvPhoneIcon = tvPhoneIcon;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneNumLogin = tvPhoneNumLogin;
    this.tvRegisterHint = tvRegisterHint;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout params declared on the layout's root element are not applied to
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only provides layout params. It is attached
    // explicitly below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports exactly this view. Because
      // findViewById is generic, a view with this id but not an EditText throws a
      // ClassCastException here instead.
      id = R.id.etPhoneInput;
      EditText etPhoneInput = rootView.findViewById(id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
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

      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      TextView tvLoginBtn = rootView.findViewById(id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvPhoneIcon;
      TextView tvPhoneIcon = rootView.findViewById(id);
      if (tvPhoneIcon == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumLogin;
      TextView tvPhoneNumLogin = rootView.findViewById(id);
      if (tvPhoneNumLogin == null) {
        break missingId;
      }

      id = R.id.tvRegisterHint;
      TextView tvRegisterHint = rootView.findViewById(id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      // This is reached only when all ten views were found. The root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityBindMobileBinding((ConstraintLayout) rootView, etPhoneInput, llPhone,
          rlPhoneInput, titleView, tvClean, tvLoginBtn, tvPhoneIcon, tvPhoneLabel, tvPhoneNumLogin,
          tvRegisterHint);
    }
    // The id recorded just before the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
