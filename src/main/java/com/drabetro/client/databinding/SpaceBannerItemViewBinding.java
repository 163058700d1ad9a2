/*
 * Binds the space_banner_item_view layout: a RelativeLayout root holding a plain ImageView, a
 * RoundedImageView and three TextViews. The two inflate overloads inflate the layout and pass the
 * root to bind. bind resolves all five children once and stores them in public final fields
 * through the private constructor. A missing child or a root of another type stops binding with an
 * exception instead of leaving null fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SpaceBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private SpaceBannerItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSpecial,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvSource, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSpecial = ivSpecial;
    this.ivThumb = ivThumb;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root. Attaching, when
    // asked, happens by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.space_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBannerItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A lookup that returns null breaks here with id set to that view's ID. Lookups run ivSpecial,
    // ivThumb, tvSource, tvTag, tvTitle, so if tvSource and tvTitle are both absent the error
    // names tvSource.
    missingId: {
      id = R.id.ivSpecial;
      ImageView ivSpecial = rootView.findViewById(id);
      if (ivSpecial == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new SpaceBannerItemViewBinding((RelativeLayout) rootView, ivSpecial, ivThumb,
          tvSource, tvTag, tvTitle);
    }
    // The message appends the full resource name, in package:id/entry form, of the first ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
