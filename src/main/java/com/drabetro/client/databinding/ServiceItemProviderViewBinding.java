/*
 * Binds the service_item_provider_view layout, a LinearLayout root holding one XBanner under the
 * id xBannerView. The inflate overloads build the tree and hand its root to bind. bind requires
 * that banner and throws with its id name when it is absent.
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

public final class ServiceItemProviderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as XBanner, so the generic result of findViewById is cast to that class; a different
   * view type carrying this id throws ClassCastException in bind.
   */
  @NonNull
  public final XBanner xBannerView;

  private ServiceItemProviderViewBinding(@NonNull LinearLayout rootView,
      @NonNull XBanner xBannerView) {
    this.rootView = rootView;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemProviderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets it directly; it is added to parent only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.service_item_provider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemProviderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xBannerView;
      XBanner xBannerView = rootView.findViewById(id);
      if (xBannerView == null) {
        break missingId;
      }

      // Reached only when the banner lookup succeeded; a root that is not a LinearLayout fails on
      // this cast with ClassCastException.
      return new ServiceItemProviderViewBinding((LinearLayout) rootView, xBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
