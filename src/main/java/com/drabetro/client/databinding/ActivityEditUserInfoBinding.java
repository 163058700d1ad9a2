/*
 * Binds the activity_edit_user_info layout: two text inputs, a title bar, a word-count label and a
 * save label are each looked up once and exposed as final fields. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind checks that all five children are
 * present before building the instance, and a missing child aborts with a NullPointerException
 * that names it.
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
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNicknameInput;

  @NonNull
  public final EditText etAutographInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvWordSum;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind, which has already checked that every argument is non-null.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNicknameInput, @NonNull EditText etAutographInput, @NonNull TitleView titleView, @NonNull TextView tvWordSum, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNicknameInput = etNicknameInput;
    this.etAutographInput = etAutographInput;
    this.titleView = titleView;
    this.tvWordSum = tvWordSum;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens separately on the
    // next lines, and with a true flag a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: nickname input, autograph input, title, word sum, then save. If
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.etNicknameInput;
      EditText etNicknameInput = rootView.findViewById(id);
      if (etNicknameInput == null) {
        break missingId;
      }

      id = R.id.etAutographInput;
      EditText etAutographInput = rootView.findViewById(id);
      if (etAutographInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvWordSum;
      TextView tvWordSum = rootView.findViewById(id);
      if (tvWordSum == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root of activity_edit_user_info to be a LinearLayout.
      return new ActivityEditUserInfoBinding((LinearLayout) rootView, etNicknameInput, etAutographInput, titleView, tvWordSum, tvSave);
    }
    // getResourceName converts the stored ID into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
