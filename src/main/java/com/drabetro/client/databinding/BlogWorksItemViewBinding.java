/*
 * Binds blog_works_item_view, a RelativeLayout root holding a background TextView, an ImageView
 * and three more TextViews. Callers either inflate the layout, optionally adding it to a parent,
 * or pass an already inflated root to bind. Both routes run the same ordered lookups. A lookup
 * that finds nothing stops binding with a NullPointerException that names the id. A successful
 * bind casts the root to RelativeLayout.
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

public final class BlogWorksItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBg;

  @NonNull
  public final ImageView ivWorks;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  private BlogWorksItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomBg,
      @NonNull ImageView ivWorks, @NonNull TextView tvHot, @NonNull TextView tvNumber,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ivWorks = ivWorks;
    this.tvHot = tvHot;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogWorksItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a standalone inflate with a null parent and no attaching, for when the caller places
    // the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogWorksItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params. It also
    // keeps the returned view as the layout root, which bind expects.
    View root = inflater.inflate(R.layout.blog_works_item_view, parent, false);
    if (attachToParent) {
      // The parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogWorksItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // bottomBg is looked up as a TextView. A view of another class under this id throws
      // ClassCastException at the assignment rather than being reported missing.
      id = R.id.bottomBg;
      TextView bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.ivWorks;
      ImageView ivWorks = rootView.findViewById(id);
      if (ivWorks == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed, so every public field is non-null as
      // annotated.
      return new BlogWorksItemViewBinding((RelativeLayout) rootView, bottomBg, ivWorks, tvHot,
          tvNumber, tvStatus);
    }
    // The name comes from the id of the lookup that failed, which was the last value written to id
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
