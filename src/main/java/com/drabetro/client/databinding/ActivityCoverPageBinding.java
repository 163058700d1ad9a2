/*
 * Binds two LinearLayout containers, a title bar and an ImageView from activity_cover_page.
 * inflate builds the hierarchy and passes its root to bind. bind resolves the four IDs in order
 * and throws NullPointerException with the first missing ID's resource name. On success, the
 * private constructor stores the views along with the LinearLayout root.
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
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityCoverPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoverList;

  /**
   * Typed as LinearLayout, so the element with this ID must be a LinearLayout or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flUcrop;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView ivAlbumSelect;

  private ActivityCoverPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoverList, @NonNull LinearLayout flUcrop, @NonNull TitleView titleView, @NonNull ImageView ivAlbumSelect) {
    this.rootView = rootView;
    this.llCoverList = llCoverList;
    this.flUcrop = flUcrop;
    this.titleView = titleView;
    this.ivAlbumSelect = ivAlbumSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before binding, so if bind throws, the root stays in parent.
    View root = inflater.inflate(R.layout.activity_cover_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so with several IDs absent the error names llCoverList first,
      // then flUcrop, and so on.
      id = R.id.llCoverList;
      LinearLayout llCoverList = rootView.findViewById(id);
      if (llCoverList == null) {
        break missingId;
      }

      id = R.id.flUcrop;
      LinearLayout flUcrop = rootView.findViewById(id);
      if (flUcrop == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ivAlbumSelect;
      ImageView ivAlbumSelect = rootView.findViewById(id);
      if (ivAlbumSelect == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a LinearLayout
      // for the cast to succeed.
      return new ActivityCoverPageBinding((LinearLayout) rootView, llCoverList, flUcrop, titleView, ivAlbumSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
