/*
 * Binds the nine child views of activity_cancel_account to public fields, resolving them once in
 * bind so that callers use direct references afterwards. Both inflate overloads end in bind, which
 * looks up each ID in a fixed order and throws NullPointerException naming the first missing one.
 * On success, the private constructor stores every reference together with the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import com.lorsatec.www.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeSendBtn;

  @NonNull
  public final TextView tvSMSCodeIcon;

  @NonNull
  public final TextView tvPasswordIcon;

  @NonNull
  public final TextView tvCodeClean;

  @NonNull
  public final TextView tvPasswordClean;

  @NonNull
  public final TextView tvCancelAccountHint;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etPasswordInput;

  @NonNull
  public final TextView tvCancelAccountBtn;

  /**
   * Most parameters are TextView, so this order must line up with the call in bind; a swapped pair
   * would compile and bind the wrong views.
   */
  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCodeSendBtn, @NonNull TextView tvSMSCodeIcon, @NonNull TextView tvPasswordIcon, @NonNull TextView tvCodeClean, @NonNull TextView tvPasswordClean, @NonNull TextView tvCancelAccountHint, @NonNull EditText etCodeInput, @NonNull EditText etPasswordInput, @NonNull TextView tvCancelAccountBtn) {
    this.rootView = rootView;
    this.tvCodeSendBtn = tvCodeSendBtn;
    this.tvSMSCodeIcon = tvSMSCodeIcon;
    this.tvPasswordIcon = tvPasswordIcon;
    this.tvCodeClean = tvCodeClean;
    this.tvPasswordClean = tvPasswordClean;
    this.tvCancelAccountHint = tvCancelAccountHint;
    this.etCodeInput = etCodeInput;
    this.etPasswordInput = etPasswordInput;
    this.tvCancelAccountBtn = tvCancelAccountBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The root is attached below
    // only when requested, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      // If tvCodeSendBtn is present but tvSMSCodeIcon is not, the break happens with id equal to
      // R.id.tvSMSCodeIcon, and the message names only that ID even if later views are also
      // absent.
      id = R.id.tvCodeSendBtn;
      TextView tvCodeSendBtn = rootView.findViewById(id);
      if (tvCodeSendBtn == null) {
        break missingId;
      }

      id = R.id.tvSMSCodeIcon;
      TextView tvSMSCodeIcon = rootView.findViewById(id);
      if (tvSMSCodeIcon == null) {
        break missingId;
      }

      id = R.id.tvPasswordIcon;
      TextView tvPasswordIcon = rootView.findViewById(id);
      if (tvPasswordIcon == null) {
        break missingId;
      }

      id = R.id.tvCodeClean;
      TextView tvCodeClean = rootView.findViewById(id);
      if (tvCodeClean == null) {
        break missingId;
      }

      id = R.id.tvPasswordClean;
      TextView tvPasswordClean = rootView.findViewById(id);
      if (tvPasswordClean == null) {
        break missingId;
      }

      id = R.id.tvCancelAccountHint;
      TextView tvCancelAccountHint = rootView.findViewById(id);
      if (tvCancelAccountHint == null) {
        break missingId;
      }

      // An element with this ID that is not an EditText throws ClassCastException at the
      // assignment rather than reaching the missing-ID path.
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

      id = R.id.tvCancelAccountBtn;
      TextView tvCancelAccountBtn = rootView.findViewById(id);
      if (tvCancelAccountBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, tvCodeSendBtn, tvSMSCodeIcon, tvPasswordIcon, tvCodeClean, tvPasswordClean, tvCancelAccountHint, etCodeInput, etPasswordInput, tvCancelAccountBtn);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
