/*
 * Wraps the inflated blog_release_progress_view layout, exposing a cover image, a RoundProgressBar
 * and a progress text view as typed fields under a FrameLayout root. The inflate overloads inflate
 * the layout unattached, add it to the parent only on request, and delegate to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first missing one rather than
 * returning a partly filled binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundProgressBar;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BlogReleaseProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final TextView tvProgress;

  private BlogReleaseProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RoundProgressBar roundProgressBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.roundProgressBar = roundProgressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogReleaseProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() somewhere before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogReleaseProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blog_release_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogReleaseProgressViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order ivCover, roundProgressBar, tvProgress. If the last two were both
    // missing, id would still be R.id.roundProgressBar when the block breaks, and that name is the
    // one reported.
    missingId: {
      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.roundProgressBar;
      RoundProgressBar roundProgressBar = rootView.findViewById(id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Requires the passed root to be a FrameLayout, or this cast throws.
      return new BlogReleaseProgressViewBinding((FrameLayout) rootView, ivCover, roundProgressBar,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
