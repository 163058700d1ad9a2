/*
 * Binds activity_permission_setting, exposing three LinearLayouts and two groups of three
 * TextViews named for camera, microphone and storage, plus a TitleView. bind searches the given
 * root for all ten IDs in a fixed order and builds the immutable binding only if none is missing.
 * The inflate overloads just produce the root and delegate to bind.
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
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  /**
   * The root is kept private. getRoot returns it as a LinearLayout, so callers can pass it to
   * setContentView or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCameraNext;

  @NonNull
  public final TextView tvMicrophoneNext;

  @NonNull
  public final TextView tvStorageSpaceNext;

  /**
   * The three ll fields are typed LinearLayout, so the layout must use that class for these IDs or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llSettingCameraPermission;

  @NonNull
  public final LinearLayout llSettingMicrophonePermission;

  @NonNull
  public final LinearLayout llSettingStoragePermission;

  @NonNull
  public final TextView tvCameraOperator;

  @NonNull
  public final TextView tvMicrophoneOperator;

  @NonNull
  public final TextView tvStorageOperator;

  /**
   * All fields are final and set once here, so a binding never changes which views it refers to.
   * Binding another tree means calling bind again on that root.
   */
  private ActivityPermissionSettingBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvCameraNext, @NonNull TextView tvMicrophoneNext, @NonNull TextView tvStorageSpaceNext, @NonNull LinearLayout llSettingCameraPermission, @NonNull LinearLayout llSettingMicrophonePermission, @NonNull LinearLayout llSettingStoragePermission, @NonNull TextView tvCameraOperator, @NonNull TextView tvMicrophoneOperator, @NonNull TextView tvStorageOperator) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCameraNext = tvCameraNext;
    this.tvMicrophoneNext = tvMicrophoneNext;
    this.tvStorageSpaceNext = tvStorageSpaceNext;
    this.llSettingCameraPermission = llSettingCameraPermission;
    this.llSettingMicrophonePermission = llSettingMicrophonePermission;
    this.llSettingStoragePermission = llSettingStoragePermission;
    this.tvCameraOperator = tvCameraOperator;
    this.tvMicrophoneOperator = tvMicrophoneOperator;
    this.tvStorageOperator = tvStorageOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, the caller-supplied
    // parent receives the root afterwards, and a null parent in that case throws before bind runs.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block, so its last assigned value survives the break and
    // can be reported below.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCameraNext;
      TextView tvCameraNext = rootView.findViewById(id);
      if (tvCameraNext == null) {
        break missingId;
      }

      id = R.id.tvMicrophoneNext;
      TextView tvMicrophoneNext = rootView.findViewById(id);
      if (tvMicrophoneNext == null) {
        break missingId;
      }

      id = R.id.tvStorageSpaceNext;
      TextView tvStorageSpaceNext = rootView.findViewById(id);
      if (tvStorageSpaceNext == null) {
        break missingId;
      }

      // A null result here means there is no view with this ID under rootView. For example, a root
      // lacking llSettingCameraPermission stops the search after four successful lookups and
      // reports that ID.
      id = R.id.llSettingCameraPermission;
      LinearLayout llSettingCameraPermission = rootView.findViewById(id);
      if (llSettingCameraPermission == null) {
        break missingId;
      }

      id = R.id.llSettingMicrophonePermission;
      LinearLayout llSettingMicrophonePermission = rootView.findViewById(id);
      if (llSettingMicrophonePermission == null) {
        break missingId;
      }

      id = R.id.llSettingStoragePermission;
      LinearLayout llSettingStoragePermission = rootView.findViewById(id);
      if (llSettingStoragePermission == null) {
        break missingId;
      }

      id = R.id.tvCameraOperator;
      TextView tvCameraOperator = rootView.findViewById(id);
      if (tvCameraOperator == null) {
        break missingId;
      }

      id = R.id.tvMicrophoneOperator;
      TextView tvMicrophoneOperator = rootView.findViewById(id);
      if (tvMicrophoneOperator == null) {
        break missingId;
      }

      id = R.id.tvStorageOperator;
      TextView tvStorageOperator = rootView.findViewById(id);
      if (tvStorageOperator == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast of rootView to LinearLayout is the
      // last check performed.
      return new ActivityPermissionSettingBinding((LinearLayout) rootView, titleView, tvCameraNext, tvMicrophoneNext, tvStorageSpaceNext, llSettingCameraPermission, llSettingMicrophonePermission, llSettingStoragePermission, tvCameraOperator, tvMicrophoneOperator, tvStorageOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
