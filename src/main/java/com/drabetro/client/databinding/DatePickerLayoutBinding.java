/*
 * Exposes the children of date_picker_layout as typed final fields: five CustomWheelView
 * instances, one RelativeLayout and two TextViews under a RelativeLayout root. inflate builds the
 * tree and passes its root to bind, which resolves eight IDs in the same order as the fields and
 * constructor parameters. The first ID that resolves to null aborts binding with a
 * NullPointerException, so a returned binding always has every field set.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.customdatepicker.wheel.CustomWheelView;
import com.lorsatec.www.R;

public final class DatePickerLayoutBinding implements ViewBinding {
  /**
   * Never searched for by ID; the cast in bind runs only after all eight lookups succeed, so a
   * root that is not a RelativeLayout fails with ClassCastException at that late point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomWheelView day;

  @NonNull
  public final CustomWheelView hour;

  @NonNull
  public final CustomWheelView minute;

  @NonNull
  public final CustomWheelView month;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CustomWheelView year;

  private DatePickerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomWheelView day,
      @NonNull CustomWheelView hour, @NonNull CustomWheelView minute,
      @NonNull CustomWheelView month, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull CustomWheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.month = month;
    this.rlTitleLayout = rlTitleLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither attached nor given layout params
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is a separate addView so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, not after, so that when a break happens it already
      // names the view that was not found.
      id = R.id.day;
      CustomWheelView day = rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      CustomWheelView hour = rootView.findViewById(R.id.hour);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      CustomWheelView minute = rootView.findViewById(R.id.minute);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      CustomWheelView month = rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      id = R.id.rlTitleLayout;
      RelativeLayout rlTitleLayout = rootView.findViewById(R.id.rlTitleLayout);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.year;
      CustomWheelView year = rootView.findViewById(R.id.year);
      if (year == null) {
        break missingId;
      }

      return new DatePickerLayoutBinding((RelativeLayout) rootView, day, hour, minute, month,
          rlTitleLayout, tvCancel, tvConfirm, year);
    }
    // Reached only through a break; a layout lacking both month and year reports month, because
    // its lookup comes first and the later ones never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
