/*
 * Binds the title bar, a text view and a WebView from activity_cancel_account_notice, resolving
 * them in bind in that order. inflate builds the layout and delegates to bind. bind throws
 * NullPointerException naming the first ID it cannot find, so a returned instance always holds all
 * three views and its LinearLayout root.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityCancelAccountNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvHasReadNotice;

  @NonNull
  public final WebView webView;

  private ActivityCancelAccountNoticeBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvHasReadNotice, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvHasReadNotice = tvHasReadNotice;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens separately, so a null
    // parent is accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_cancel_account_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvHasReadNotice;
      TextView tvHasReadNotice = rootView.findViewById(id);
      if (tvHasReadNotice == null) {
        break missingId;
      }

      // The WebView is only located here; nothing in this binding loads content into it.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other type throws
      // ClassCastException after all three lookups have passed.
      return new ActivityCancelAccountNoticeBinding((LinearLayout) rootView, titleView, tvHasReadNotice, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
