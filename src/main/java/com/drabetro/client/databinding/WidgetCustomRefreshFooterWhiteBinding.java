/*
 * Binds the widget_custom_refresh_footer_white layout, whose root is a LinearLayout with a
 * ProgressBar ivLoading and a TextView tvLoading. The flow matches the other bindings: inflate
 * detached, optionally add to the parent, then bind resolves each child by id. A missing child
 * stops the lookup and raises a NullPointerException carrying that id's resource name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class WidgetCustomRefreshFooterWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final TextView tvLoading;

  private WidgetCustomRefreshFooterWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ivLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomRefreshFooterWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomRefreshFooterWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional addView below does the attaching, so bind gets
    // this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.widget_custom_refresh_footer_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomRefreshFooterWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was being looked up.
    missingId: {
      id = R.id.ivLoading;
      ProgressBar ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new WidgetCustomRefreshFooterWhiteBinding((LinearLayout) rootView, ivLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
