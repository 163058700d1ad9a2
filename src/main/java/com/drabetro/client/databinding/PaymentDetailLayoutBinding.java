/*
 * Binds the payment_detail_layout layout, rooted in a LinearLayout, to seven typed TextView
 * references. inflate produces the view tree and hands it to bind. bind looks up the seven IDs in
 * a fixed order and builds the binding only when all of them are found, so every public field is
 * non-null once an instance exists. The constructor is private, leaving inflate and bind as the
 * only ways to obtain one.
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

public final class PaymentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentChannel;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvTitle;

  private PaymentDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityName, @NonNull TextView tvMoney, @NonNull TextView tvOne,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentChannel,
      @NonNull TextView tvPaymentDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvActivityName = tvActivityName;
    this.tvMoney = tvMoney;
    this.tvOne = tvOne;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentChannel = tvPaymentChannel;
    this.tvPaymentDate = tvPaymentDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to build layout params
    // from, so callers that add the view later must supply those params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_detail_layout, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent throws
      // NullPointerException here, so that combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id at the missing view. If tvOne were
    // absent, the block exits with id equal to R.id.tvOne, and tvOrderNumber onward are never
    // looked up.
    missingId: {
      id = R.id.tvActivityName;
      TextView tvActivityName = rootView.findViewById(id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentChannel;
      TextView tvPaymentChannel = rootView.findViewById(id);
      if (tvPaymentChannel == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new PaymentDetailLayoutBinding((LinearLayout) rootView, tvActivityName, tvMoney, tvOne,
          tvOrderNumber, tvPaymentChannel, tvPaymentDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
