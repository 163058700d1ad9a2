/*
 * Binds the space_banner_view layout, a RelativeLayout root carrying a BannerPointerView and an
 * XBanner, to typed fields. inflate builds the view tree and defers to bind. bind finds both
 * children and constructs the binding. If either child is missing, binding throws
 * NullPointerException naming that ID.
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

public final class SpaceBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerPointerView pointerView;

  @NonNull
  public final XBanner xBannerView;

  private SpaceBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerPointerView pointerView, @NonNull XBanner xBannerView) {
    this.rootView = rootView;
    this.pointerView = pointerView;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBannerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // pointerView is looked up first, so a layout missing both children reports pointerView's ID,
    // not xBannerView's.
    missingId: {
      id = R.id.pointerView;
      BannerPointerView pointerView = rootView.findViewById(id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.xBannerView;
      // The result is cast to XBanner, so a different view class under this ID throws
      // ClassCastException instead of reaching the null check.
      XBanner xBannerView = rootView.findViewById(id);
      if (xBannerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SpaceBannerViewBinding((RelativeLayout) rootView, pointerView, xBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
