/*
 * Binds the signed_in_item layout: inflate creates the tree and bind resolves its views, throwing
 * a NullPointerException that names the first missing ID. Four children are found by ID, while
 * llSignView is the root LinearLayout itself, so llSignView and getRoot return the same object.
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

public final class SignedInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignState;

  @NonNull
  public final LinearLayout llSignView;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvSignState;

  private SignedInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignState,
      @NonNull LinearLayout llSignView, @NonNull TextView tvGrowth, @NonNull TextView tvIntegral,
      @NonNull TextView tvSignState) {
    this.rootView = rootView;
    this.ivSignState = ivSignState;
    this.llSignView = llSignView;
    this.tvGrowth = tvGrowth;
    this.tvIntegral = tvIntegral;
    this.tvSignState = tvSignState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignedInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when requested; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.signed_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignedInItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first absent view, leaving its ID in id for the
    // error message.
    missingId: {
      id = R.id.ivSignState;
      ImageView ivSignState = rootView.findViewById(id);
      if (ivSignState == null) {
        break missingId;
      }

      // The root layout itself serves as llSignView.
      LinearLayout llSignView = (LinearLayout) rootView;

      // Because llSignView is taken from the root without a lookup, it can never be named in the
      // error; if the root is not a LinearLayout, the cast fails with ClassCastException instead.
      id = R.id.tvGrowth;
      TextView tvGrowth = rootView.findViewById(id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvSignState;
      TextView tvSignState = rootView.findViewById(id);
      if (tvSignState == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as llSignView.
      return new SignedInItemBinding((LinearLayout) rootView, ivSignState, llSignView, tvGrowth,
          tvIntegral, tvSignState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
