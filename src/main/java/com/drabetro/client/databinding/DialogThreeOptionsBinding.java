/*
 * Maps the dialog_three_options layout onto a binding with one LinearLayout container and four
 * text views, each checked for presence before the object exists. inflate creates the layout
 * against an optional parent and forwards the root to bind. bind also works on a view that was
 * inflated elsewhere, as long as that view contains every required ID and is itself a
 * LinearLayout.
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

public final class DialogThreeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llThreeOptions;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  private DialogThreeOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llThreeOptions, @NonNull TextView tvCancel, @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.llThreeOptions = llThreeOptions;
    this.tvCancel = tvCancel;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root stays detached, and its layout
    // params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_three_options, parent, false);
    // Inflating with attach set to true would return the parent instead of the new root. Adding
    // the view by hand keeps root pointing at the inflated layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the one shared throw below. On success, the
    // method returns from inside the block.
    missingId: {
      id = R.id.llThreeOptions;
      LinearLayout llThreeOptions = rootView.findViewById(id);
      if (llThreeOptions == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      return new DialogThreeOptionsBinding((LinearLayout) rootView, llThreeOptions, tvCancel, tvOne, tvTwo, tvThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
