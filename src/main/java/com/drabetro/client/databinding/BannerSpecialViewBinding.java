/*
 * Wraps the inflated banner_special_view layout, whose root LinearLayout holds an XBanner, so
 * callers reach both views through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds the XBanner by id and either builds the holder or throws
 * naming the missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

public final class BannerSpecialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout llSpecialContent;

  @NonNull
  public final XBanner xBannerView;

  private BannerSpecialViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpecialContent, @NonNull XBanner xBannerView) {
    this.rootView = rootView;
    this.llSpecialContent = llSpecialContent;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but passes false so the call
   * returns the layout's own root, which bind needs; the root is then added by hand, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BannerSpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_special_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSpecialViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    LinearLayout llSpecialContent = (LinearLayout) rootView;

    int id;
    missingId: {
      XBanner xBannerView = rootView.findViewById(R.id.xBannerView);
      if (xBannerView == null) {
        id = R.id.xBannerView;
        break missingId;
      }

      return new BannerSpecialViewBinding((LinearLayout) rootView, llSpecialContent, xBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
