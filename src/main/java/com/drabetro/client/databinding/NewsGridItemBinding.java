/*
 * Binds the news_grid_item layout, whose LinearLayout root carries thirteen child views: a
 * thumbnail, a video icon and duration, a tag group, an avatar and several text labels. Callers
 * reach bind either through inflate or directly with a tree already inflated. bind resolves the
 * children in field order and stops at the first one missing, so a built binding always has all
 * thirteen fields set.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NewsGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RoundedImageView from the makeramen library. The lookup in bind uses this type, so the
   * layout must use that class for this ID.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout llGridItemView;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  /**
   * A Material ShapeableImageView. As with the other typed fields, a view of a different class
   * under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * argument was found non-null.
   */
  private NewsGridItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivThumb, @NonNull LinearLayout llGridItemView, @NonNull ImageView ivVideoIcon, @NonNull TextView tvVideoDuration, @NonNull LinearLayout llTag, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvTitle, @NonNull TextView tvLike, @NonNull TextView tvWatch, @NonNull TextView tvName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llGridItemView = llGridItemView;
    this.ivVideoIcon = ivVideoIcon;
    this.tvVideoDuration = tvVideoDuration;
    this.llTag = llTag;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvLike = tvLike;
    this.tvWatch = tvWatch;
    this.tvName = tvName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout params and
    // the result is the root itself. Attaching is then done with addView only when asked.
    View root = inflater.inflate(R.layout.news_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsGridItemBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen lookups, a view late in the list is reported only after all earlier ones
    // succeeded. For example, if only tvMore is absent, the twelve other lookups run, id ends as
    // R.id.tvMore and the exception names it.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llGridItemView;
      LinearLayout llGridItemView = rootView.findViewById(id);
      if (llGridItemView == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments are
      // TextViews, so a swap would compile but wire fields to the wrong views.
      return new NewsGridItemBinding((LinearLayout) rootView, ivThumb, llGridItemView, ivVideoIcon, tvVideoDuration, llTag, tvTagIcon, tvTagText, ivAvatar, tvTitle, tvLike, tvWatch, tvName, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
