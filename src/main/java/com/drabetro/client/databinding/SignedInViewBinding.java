/*
 * Binds the signed_in_view layout to typed fields: a LinearLayout root plus llSignContent and
 * three TextViews. inflate builds the tree from the layout and passes it to bind, which requires
 * all four children and otherwise throws with the missing view's resource name.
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

import com.lorsatec.www.R;

public final class SignedInViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSignContent;

  @NonNull
  public final TextView tvContinuousSignIn;

  @NonNull
  public final TextView tvSignRules;

  @NonNull
  public final TextView tvSignRulesIcon;

  private SignedInViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSignContent,
      @NonNull TextView tvContinuousSignIn, @NonNull TextView tvSignRules,
      @NonNull TextView tvSignRulesIcon) {
    this.rootView = rootView;
    this.llSignContent = llSignContent;
    this.tvContinuousSignIn = tvContinuousSignIn;
    this.tvSignRules = tvSignRules;
    this.tvSignRulesIcon = tvSignRulesIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignedInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root; when
    // attachToParent is true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.signed_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignedInViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so a break leaves the ID of the first absent child;
    // e.g. if tvSignRules and tvSignRulesIcon are both missing, only tvSignRules is reported.
    missingId: {
      id = R.id.llSignContent;
      LinearLayout llSignContent = rootView.findViewById(id);
      if (llSignContent == null) {
        break missingId;
      }

      id = R.id.tvContinuousSignIn;
      TextView tvContinuousSignIn = rootView.findViewById(id);
      if (tvContinuousSignIn == null) {
        break missingId;
      }

      id = R.id.tvSignRules;
      TextView tvSignRules = rootView.findViewById(id);
      if (tvSignRules == null) {
        break missingId;
      }

      id = R.id.tvSignRulesIcon;
      TextView tvSignRulesIcon = rootView.findViewById(id);
      if (tvSignRulesIcon == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated or supplied root to be a LinearLayout.
      return new SignedInViewBinding((LinearLayout) rootView, llSignContent, tvContinuousSignIn,
          tvSignRules, tvSignRulesIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
