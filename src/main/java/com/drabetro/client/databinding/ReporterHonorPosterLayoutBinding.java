/*
 * Gives typed access to the views of the reporter_honor_poster_layout layout. inflate builds the
 * tree and calls bind, which finds seven children by id in a fixed order, reuses the root as rl,
 * and returns a holder whose final fields stay tied to that one tree. A missing child ends binding
 * with NullPointerException naming it, and a root that is not a ConstraintLayout fails the cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class ReporterHonorPosterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout honorBg;

  @NonNull
  public final ImageView ivHonor;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Not looked up: bind assigns the root view here, so rl and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final TextView tvHonorTitle;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTeacher;

  private ReporterHonorPosterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout honorBg, @NonNull ImageView ivHonor, @NonNull ImageView ivQrcode,
      @NonNull ConstraintLayout rl, @NonNull TextView tvHonorTitle, @NonNull TextView tvReporter,
      @NonNull TextView tvSchool, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.honorBg = honorBg;
    this.ivHonor = ivHonor;
    this.ivQrcode = ivQrcode;
    this.rl = rl;
    this.tvHonorTitle = tvHonorTitle;
    this.tvReporter = tvReporter;
    this.tvSchool = tvSchool;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterHonorPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterHonorPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build layout params from it;
    // addView below then attaches only on request, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.reporter_honor_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterHonorPosterLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.honorBg;
      RelativeLayout honorBg = rootView.findViewById(id);
      if (honorBg == null) {
        break missingId;
      }

      id = R.id.ivHonor;
      ImageView ivHonor = rootView.findViewById(id);
      if (ivHonor == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even if later children are missing.
      ConstraintLayout rl = (ConstraintLayout) rootView;

      id = R.id.tvHonorTitle;
      TextView tvHonorTitle = rootView.findViewById(id);
      if (tvHonorTitle == null) {
        break missingId;
      }

      id = R.id.tvReporter;
      TextView tvReporter = rootView.findViewById(id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      return new ReporterHonorPosterLayoutBinding((ConstraintLayout) rootView, honorBg, ivHonor,
          ivQrcode, rl, tvHonorTitle, tvReporter, tvSchool, tvTeacher);
    }
    // Only reached through a break, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
