/*
 * Binds the float_ad_dialog layout to typed fields, including a RoundImageView from the app's view
 * package. inflate always goes through bind, which performs the null checks, so callers can use
 * every field as soon as either factory returns.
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
import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class FloatAdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundImageView, so the layout element with this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAdImg;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final TextView tvAdvertiser;

  private FloatAdDialogBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAdImg, @NonNull ImageView ivAdClose, @NonNull LinearLayout llAdLabel, @NonNull TextView tvAdvertiser) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.ivAdClose = ivAdClose;
    this.llAdLabel = llAdLabel;
    this.tvAdvertiser = tvAdvertiser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_ad_dialog, parent, false);
    // Skipped when attachToParent is false. parent may then be null or non-null, and if non-null
    // it only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported when several are missing. For example,
    // with both ivAdClose and tvAdvertiser absent, id stops at ivAdClose and that name appears in
    // the error.
    missingId: {
      id = R.id.ivAdImg;
      RoundImageView ivAdImg = rootView.findViewById(id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      return new FloatAdDialogBinding((LinearLayout) rootView, ivAdImg, ivAdClose, llAdLabel, tvAdvertiser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
