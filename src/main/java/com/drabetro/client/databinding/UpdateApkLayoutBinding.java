/*
 * Binds the update_apk_layout layout, whose root is a LinearLayout, to five typed fields: one
 * image and four text views. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up each id in turn and either returns a holder with final fields or throws on the
 * first absent view.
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

public final class UpdateApkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final TextView tvUpVersionDesc;

  @NonNull
  public final TextView tvUpdateLater;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvVersion;

  private UpdateApkLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopView,
      @NonNull TextView tvUpVersionDesc, @NonNull TextView tvUpdateLater,
      @NonNull TextView tvUpdateNow, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
    this.tvUpVersionDesc = tvUpVersionDesc;
    this.tvUpdateLater = tvUpdateLater;
    this.tvUpdateNow = tvUpdateNow;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateApkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateApkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper LayoutParams but still
    // returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.update_apk_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateApkLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Any break below leaves this block with id set to the view that was missing. Because the
    // checks are ordered, the id reported is always the earliest missing one: tvUpdateLater is
    // reported before tvVersion.
    missingId: {
      id = R.id.ivTopView;
      ImageView ivTopView = rootView.findViewById(id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.tvUpVersionDesc;
      TextView tvUpVersionDesc = rootView.findViewById(id);
      if (tvUpVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvUpdateLater;
      TextView tvUpdateLater = rootView.findViewById(id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      TextView tvUpdateNow = rootView.findViewById(id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not the LinearLayout at the top of this layout.
      return new UpdateApkLayoutBinding((LinearLayout) rootView, ivTopView, tvUpVersionDesc,
          tvUpdateLater, tvUpdateNow, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
