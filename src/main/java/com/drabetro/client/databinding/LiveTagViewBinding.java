/*
 * Binds the live_tag_view layout, a RelativeLayout root holding a status ImageView and a status
 * TextView. bind checks only those two children by ID. The third field is filled from the root
 * itself, so it can never be reported missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class LiveTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final RelativeLayout rlLiveStatus;

  @NonNull
  public final TextView tvLiveStatus;

  private LiveTagViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLiveStatus,
      @NonNull RelativeLayout rlLiveStatus, @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.rlLiveStatus = rlLiveStatus;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.live_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLiveStatus;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      // The root layout itself is the rlLiveStatus view.
      RelativeLayout rlLiveStatus = (RelativeLayout) rootView;

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, so the rootView field and rlLiveStatus refer to
      // one object, and changes made through either field show in both.
      return new LiveTagViewBinding((RelativeLayout) rootView, ivLiveStatus, rlLiveStatus,
          tvLiveStatus);
    }
    // id still holds the ID of whichever of the two looked-up children came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
