/*
 * Holds the image and title views of the view_select_edition_item layout beneath its LinearLayout
 * root. Callers inflate through either overload, or bind a root they already have. bind finds
 * select_item_photo_rv and then select_item_title, and returns a holder with final fields only
 * when both exist; otherwise it throws, naming the first one missing.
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

public final class ViewSelectEditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectItemPhotoRv;

  @NonNull
  public final TextView selectItemTitle;

  private ViewSelectEditionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectItemPhotoRv, @NonNull TextView selectItemTitle) {
    this.rootView = rootView;
    this.selectItemPhotoRv = selectItemPhotoRv;
    this.selectItemTitle = selectItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectEditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectEditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching afterwards keeps the
    // return value as the root itself.
    View root = inflater.inflate(R.layout.view_select_edition_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectEditionItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If both views are absent, the photo lookup breaks first, so the message names
    // select_item_photo_rv rather than select_item_title.
    missingId: {
      id = R.id.select_item_photo_rv;
      ImageView selectItemPhotoRv = rootView.findViewById(id);
      if (selectItemPhotoRv == null) {
        break missingId;
      }

      id = R.id.select_item_title;
      TextView selectItemTitle = rootView.findViewById(id);
      if (selectItemTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives anything other than
      // this layout's root.
      return new ViewSelectEditionItemBinding((LinearLayout) rootView, selectItemPhotoRv,
          selectItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
