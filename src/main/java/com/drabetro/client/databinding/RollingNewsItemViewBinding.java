/*
 * Binds the rolling_news_item_view layout, a LinearLayout root with two text views, title and
 * tvDate. Either inflate overload builds the tree and delegates to bind, which finds title and
 * then tvDate and throws a NullPointerException naming the first one missing.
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

public final class RollingNewsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  private RollingNewsItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingNewsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingNewsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root itself reaches bind; when attachToParent is
    // true, it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.rolling_news_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingNewsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it equals the id whose lookup
    // returned null. title is checked first, so if both views are absent the message names title.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Both children exist here; a root of any type other than LinearLayout throws
      // ClassCastException on this cast.
      return new RollingNewsItemViewBinding((LinearLayout) rootView, title, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
