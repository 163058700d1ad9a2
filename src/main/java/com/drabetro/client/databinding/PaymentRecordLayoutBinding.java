/*
 * Binds the payment_record_layout layout, rooted in a RelativeLayout, to thirteen typed child
 * references: two plain Views, a LoadingView, four RelativeLayouts, a RecyclerView, a
 * SmartRefreshLayout and four TextViews. The inflate overloads create the tree and delegate to
 * bind. bind resolves every ID in turn and constructs the binding only after all thirteen are
 * found. Any absent ID stops the search and throws, so a caller never receives a partly filled
 * binding. The views' behaviour lives in their own classes; this type only holds the references.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PaymentRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so bind accepts whatever view class the layout uses for this ID without a
   * narrower type check. Only View methods are reachable through this field.
   */
  @NonNull
  public final View lineActivity;

  @NonNull
  public final View lineReporter;

  /**
   * The lookup's type is inferred as LoadingView, so a view of another class under
   * R.id.loadingView throws ClassCastException at the assignment in bind rather than the
   * missing-view error.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlActivityRegistration;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlReporterAuthentication;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvPaymentRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvActivityRegistration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReporterAuthentication;

  @NonNull
  public final TextView tvTotalSpending;

  private PaymentRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineActivity, @NonNull View lineReporter, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout rlActivityRegistration, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlReporterAuthentication, @NonNull RelativeLayout rlTab,
      @NonNull RecyclerView rvPaymentRecord, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvActivityRegistration, @NonNull TextView tvDate,
      @NonNull TextView tvReporterAuthentication, @NonNull TextView tvTotalSpending) {
    this.rootView = rootView;
    this.lineActivity = lineActivity;
    this.lineReporter = lineReporter;
    this.loadingView = loadingView;
    this.rlActivityRegistration = rlActivityRegistration;
    this.rlDate = rlDate;
    this.rlReporterAuthentication = rlReporterAuthentication;
    this.rlTab = rlTab;
    this.rvPaymentRecord = rvPaymentRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvActivityRegistration = tvActivityRegistration;
    this.tvDate = tvDate;
    this.tvReporterAuthentication = tvReporterAuthentication;
    this.tvTotalSpending = tvTotalSpending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
    // into layout params; the caller decides how the root is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, which bind needs, whereas true would
    // return parent. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.payment_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRecordLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The thirteen lookups run in the order the fields are declared, and only the first missing
    // view in this order is reported. For example, a layout lacking both rlDate and tvDate fails
    // naming rlDate.
    missingId: {
      id = R.id.lineActivity;
      View lineActivity = rootView.findViewById(id);
      if (lineActivity == null) {
        break missingId;
      }

      id = R.id.lineReporter;
      View lineReporter = rootView.findViewById(id);
      if (lineReporter == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlActivityRegistration;
      RelativeLayout rlActivityRegistration = rootView.findViewById(id);
      if (rlActivityRegistration == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlReporterAuthentication;
      RelativeLayout rlReporterAuthentication = rootView.findViewById(id);
      if (rlReporterAuthentication == null) {
        break missingId;
      }

      id = R.id.rlTab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rvPaymentRecord;
      RecyclerView rvPaymentRecord = rootView.findViewById(id);
      if (rvPaymentRecord == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityRegistration;
      TextView tvActivityRegistration = rootView.findViewById(id);
      if (tvActivityRegistration == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReporterAuthentication;
      TextView tvReporterAuthentication = rootView.findViewById(id);
      if (tvReporterAuthentication == null) {
        break missingId;
      }

      id = R.id.tvTotalSpending;
      TextView tvTotalSpending = rootView.findViewById(id);
      if (tvTotalSpending == null) {
        break missingId;
      }

      // Every local here was checked for null above, which is what keeps the @NonNull fields true.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PaymentRecordLayoutBinding((RelativeLayout) rootView, lineActivity, lineReporter,
          loadingView, rlActivityRegistration, rlDate, rlReporterAuthentication, rlTab,
          rvPaymentRecord, smartRefreshLayout, tvActivityRegistration, tvDate,
          tvReporterAuthentication, tvTotalSpending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
