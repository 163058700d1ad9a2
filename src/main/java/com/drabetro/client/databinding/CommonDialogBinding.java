/*
 * Holds the views of the common_dialog layout: a LinearLayout root, an inner LinearLayout, four
 * TextViews and a plain View. inflate builds the tree and passes it to bind. bind resolves the six
 * children in order and constructs the binding only when none is null. The stored references stay
 * fixed for the life of the instance.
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

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommonDialog;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * Declared as plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View gapLine;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCommonDialog, @NonNull TextView tvTitle, @NonNull TextView tvHint, @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn, @NonNull View gapLine) {
    this.rootView = rootView;
    this.llCommonDialog = llCommonDialog;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.gapLine = gapLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. It happens in the addView below, which
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup lets a break carry the failing ID out of the block. A missing
    // llCommonDialog stops the search before tvTitle is even looked up.
    missingId: {
      id = R.id.llCommonDialog;
      LinearLayout llCommonDialog = rootView.findViewById(id);
      if (llCommonDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      TextView tvLeftBtn = rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.gapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new CommonDialogBinding((LinearLayout) rootView, llCommonDialog, tvTitle, tvHint, tvLeftBtn, tvRightBtn, gapLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
