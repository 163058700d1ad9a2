/*
 * Gives typed, non-null access to the views inside the dialog_sign_hint layout, whose root is cast
 * to LinearLayout. Both inflate overloads create the tree and always delegate to bind. bind looks
 * up each child by ID in declaration order and refuses to build the binding if any lookup returns
 * null.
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

public final class DialogSignHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignBgAnimation;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvIntegral;

  private DialogSignHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignBgAnimation, @NonNull TextView tvGotIt, @NonNull TextView tvSign, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.ivSignBgAnimation = ivSignBgAnimation;
    this.tvGotIt = tvGotIt;
    this.tvSign = tvSign;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogSignHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSignBgAnimation;
      // findViewById searches rootView and all of its descendants, so a matching ID deeper in the
      // tree also passes the check. It returns null when nothing matches.
      ImageView ivSignBgAnimation = rootView.findViewById(id);
      if (ivSignBgAnimation == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException even
      // though every child was found.
      return new DialogSignHintBinding((LinearLayout) rootView, ivSignBgAnimation, tvGotIt, tvSign, tvIntegral);
    }
    // Reached only through a break. id then holds the first ID that failed, which is turned into
    // its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
