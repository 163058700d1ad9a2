/*
 * Holds the views of the banner_view layout: a RelativeLayout root with an XBanner, a
 * BannerPointerView and a bottom RelativeLayout. inflate builds the layout and hands its root to
 * bind. bind looks up the three children by id in a fixed order, then either returns a holder with
 * all of them or throws naming the first one absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.BannerPointerView;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerPointerView pointerView;

  @NonNull
  public final RelativeLayout rlBannerBottom;

  @NonNull
  public final XBanner xBannerView;

  private BannerViewBinding(@NonNull RelativeLayout rootView, @NonNull BannerPointerView pointerView,
      @NonNull RelativeLayout rlBannerBottom, @NonNull XBanner xBannerView) {
    this.rootView = rootView;
    this.pointerView = pointerView;
    this.rlBannerBottom = rlBannerBottom;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to inflate. Inflating with false makes the call return
    // the layout root rather than parent, and that root is what bind expects. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The checks run pointerView, rlBannerBottom, xBannerView; when several views are absent, only
    // the first in that order is reported.
    missingId: {
      BannerPointerView pointerView = rootView.findViewById(R.id.pointerView);
      if (pointerView == null) {
        id = R.id.pointerView;
        break missingId;
      }

      RelativeLayout rlBannerBottom = rootView.findViewById(R.id.rlBannerBottom);
      if (rlBannerBottom == null) {
        id = R.id.rlBannerBottom;
        break missingId;
      }

      XBanner xBannerView = rootView.findViewById(R.id.xBannerView);
      if (xBannerView == null) {
        id = R.id.xBannerView;
        break missingId;
      }

      return new BannerViewBinding((RelativeLayout) rootView, pointerView, rlBannerBottom,
          xBannerView);
    }
    // getResourceName gives the package:type/entry form, so a missing bottom bar ends the message
    // with :id/rlBannerBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
