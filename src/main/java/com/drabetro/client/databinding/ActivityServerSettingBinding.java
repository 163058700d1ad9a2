/*
 * Binds activity_server_setting, resolving four EditTexts, a TitleView and three TextViews under a
 * LinearLayout root. bind is the single place that checks the layout. It either returns a binding
 * with all eight references set or throws a NullPointerException naming the first missing ID.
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

public final class ActivityServerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields give direct access to the entered text. The binding does not read,
   * validate or store any of it.
   */
  @NonNull
  public final EditText etLocalDomain;

  @NonNull
  public final EditText etUploadDomain;

  @NonNull
  public final EditText etH5Domain;

  @NonNull
  public final EditText etPolitics;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvIntranet;

  @NonNull
  public final TextView tvExtranet;

  @NonNull
  public final TextView tvConfirm;

  private ActivityServerSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etLocalDomain, @NonNull EditText etUploadDomain, @NonNull EditText etH5Domain, @NonNull EditText etPolitics, @NonNull TitleView titleView, @NonNull TextView tvIntranet, @NonNull TextView tvExtranet, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etLocalDomain = etLocalDomain;
    this.etUploadDomain = etUploadDomain;
    this.etH5Domain = etH5Domain;
    this.etPolitics = etPolitics;
    this.titleView = titleView;
    this.tvIntranet = tvIntranet;
    this.tvExtranet = tvExtranet;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root manually keeps a single attach path.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_server_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break carries the exact failing ID out of the block. For
    // example, with all four EditTexts present but no TitleView, four lookups succeed and
    // titleView is reported.
    missingId: {
      id = R.id.etLocalDomain;
      EditText etLocalDomain = rootView.findViewById(id);
      if (etLocalDomain == null) {
        break missingId;
      }

      id = R.id.etUploadDomain;
      EditText etUploadDomain = rootView.findViewById(id);
      if (etUploadDomain == null) {
        break missingId;
      }

      id = R.id.etH5Domain;
      EditText etH5Domain = rootView.findViewById(id);
      if (etH5Domain == null) {
        break missingId;
      }

      id = R.id.etPolitics;
      EditText etPolitics = rootView.findViewById(id);
      if (etPolitics == null) {
        break missingId;
      }

      // TitleView is looked up fifth, after the EditTexts, so its absence is reported only when
      // those four are present.
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvIntranet;
      TextView tvIntranet = rootView.findViewById(id);
      if (tvIntranet == null) {
        break missingId;
      }

      id = R.id.tvExtranet;
      TextView tvExtranet = rootView.findViewById(id);
      if (tvExtranet == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though every
      // child was found.
      return new ActivityServerSettingBinding((LinearLayout) rootView, etLocalDomain, etUploadDomain, etH5Domain, etPolitics, titleView, tvIntranet, tvExtranet, tvConfirm);
    }
    // Converts the failing ID to its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
