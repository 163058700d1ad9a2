/*
 * Binds cloud_form_provider, a FrameLayout root with thirteen children found by id: layouts, a
 * rounded image, a LiveTagView2 and several TextViews. Either inflate overload builds the
 * hierarchy and passes its root to bind, which is the only caller of the private constructor. bind
 * looks up each child in declaration order and stops at the first missing one with a
 * NullPointerException naming that id. Only when all thirteen are found does it cast the root to
 * FrameLayout and build the binding, so every public field is non-null as annotated.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LiveTagView2;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Callers read the thirteen final child fields directly. They are fixed at bind time and never
 * reassigned.
 */
public final class CloudFormProviderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslIsPay;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LiveTagView2 liveTagView2;

  @NonNull
  public final LinearLayout llCloudForm;

  @NonNull
  public final RelativeLayout llParticipants;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  private CloudFormProviderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslIsPay, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout line, @NonNull LiveTagView2 liveTagView2,
      @NonNull LinearLayout llCloudForm, @NonNull RelativeLayout llParticipants,
      @NonNull TextView tvDate, @NonNull TextView tvOne, @NonNull TextView tvParticipantsNum,
      @NonNull TextView tvPay, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.cslIsPay = cslIsPay;
    this.ivThumb = ivThumb;
    this.line = line;
    this.liveTagView2 = liveTagView2;
    this.llCloudForm = llCloudForm;
    this.llParticipants = llParticipants;
    this.tvDate = tvDate;
    this.tvOne = tvOne;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFormProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for a view placed later: no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFormProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, so the call returns the layout's FrameLayout root rather
    // than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.cloud_form_provider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so attaching callers must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFormProviderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The order of these thirteen checks sets which id the error reports; with several missing,
      // cslIsPay is named first.
      id = R.id.cslIsPay;
      ConstraintLayout cslIsPay = rootView.findViewById(id);
      if (cslIsPay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.line;
      // In this layout, line is typed as a LinearLayout. A view of another class under the same id
      // throws ClassCastException at this assignment instead of being reported missing.
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.liveTagView2;
      // The generic lookup assigns straight to the custom LiveTagView2 type, so its class must
      // match the layout.
      LiveTagView2 liveTagView2 = rootView.findViewById(id);
      if (liveTagView2 == null) {
        break missingId;
      }

      id = R.id.llCloudForm;
      LinearLayout llCloudForm = rootView.findViewById(id);
      if (llCloudForm == null) {
        break missingId;
      }

      id = R.id.llParticipants;
      // This field is typed as RelativeLayout, not LinearLayout. A mismatch in the layout surfaces
      // here as ClassCastException.
      RelativeLayout llParticipants = rootView.findViewById(id);
      if (llParticipants == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvParticipantsNum;
      TextView tvParticipantsNum = rootView.findViewById(id);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // This is reached only after every lookup returned a view. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new CloudFormProviderBinding((FrameLayout) rootView, cslIsPay, ivThumb, line,
          liveTagView2, llCloudForm, llParticipants, tvDate, tvOne, tvParticipantsNum, tvPay,
          tvStatus, tvTitle, tvTwo);
    }
    // id still holds the value set just before the failed lookup, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
