/*
 * Exposes the news_flash_view layout: a LinearLayout root with a leading image, an AutoRollView
 * and a see-more image. inflate builds the tree and hands it to bind, which must find all three
 * children before any instance is created.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.AutoRollView;
import com.lorsatec.www.R;

public final class NewsFlashViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsFlash;

  @NonNull
  public final AutoRollView autoRollView;

  @NonNull
  public final ImageView ivSeeMore;

  private NewsFlashViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsFlash, @NonNull AutoRollView autoRollView, @NonNull ImageView ivSeeMore) {
    this.rootView = rootView;
    this.ivNewsFlash = ivNewsFlash;
    this.autoRollView = autoRollView;
    this.ivSeeMore = ivSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root element's layout_* attributes are not turned into
   * layout params.
   */
  @NonNull
  public static NewsFlashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFlashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_flash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFlashViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first null jumps past the constructor
    // to the throw below, with id naming that view.
    missingId: {
      id = R.id.ivNewsFlash;
      ImageView ivNewsFlash = rootView.findViewById(id);
      if (ivNewsFlash == null) {
        break missingId;
      }

      id = R.id.autoRollView;
      AutoRollView autoRollView = rootView.findViewById(id);
      if (autoRollView == null) {
        break missingId;
      }

      id = R.id.ivSeeMore;
      ImageView ivSeeMore = rootView.findViewById(id);
      if (ivSeeMore == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout's root is not
      // a LinearLayout.
      return new NewsFlashViewBinding((LinearLayout) rootView, ivNewsFlash, autoRollView, ivSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
