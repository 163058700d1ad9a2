/*
 * Binds the system_notice_item layout to typed public fields. The LinearLayout root holds an
 * ImageView, an inner LinearLayout and two TextViews. inflate creates the tree and calls bind,
 * which looks up the four children in order. bind constructs the binding when all of them exist.
 * Otherwise it throws NullPointerException with the resource name of the first child missing.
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

public final class SystemNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeThumb;

  @NonNull
  public final LinearLayout llNoticeContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoticeTitle;

  private SystemNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoticeThumb, @NonNull LinearLayout llNoticeContent,
      @NonNull TextView tvDate, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivNoticeThumb = ivNoticeThumb;
    this.llNoticeContent = llNoticeContent;
    this.tvDate = tvDate;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the notice item's own root is returned; attachment, if requested,
    // happens by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.system_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // Each miss breaks out with id at the missing view's ID. If only tvNoticeTitle is missing,
    // three lookups succeed before the break, and the message carries tvNoticeTitle's name.
    missingId: {
      id = R.id.ivNoticeThumb;
      ImageView ivNoticeThumb = rootView.findViewById(id);
      if (ivNoticeThumb == null) {
        break missingId;
      }

      id = R.id.llNoticeContent;
      LinearLayout llNoticeContent = rootView.findViewById(id);
      if (llNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SystemNoticeItemBinding((LinearLayout) rootView, ivNoticeThumb, llNoticeContent,
          tvDate, tvNoticeTitle);
    }
    // Runs only after a break and builds the message from the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
