/*
 * Binds the select_video_item layout, a LinearLayout root containing a RoundImageView thumbnail,
 * the container rlThumb, a video icon, and title and watch text views. The inflate overloads
 * produce the tree and feed its root to bind. bind resolves the children by id, reuses the root
 * itself as llSelectVideoItem, and throws naming the first id it cannot find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class SelectVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundImageView, so the view with id ivThumb must be of that class, or the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The same object as rootView: bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llSelectVideoItem;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private SelectVideoItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivThumb,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llSelectVideoItem,
      @NonNull RelativeLayout rlThumb, @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.llSelectVideoItem = llSelectVideoItem;
    this.rlThumb = rlThumb;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the new root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.select_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumb;
      RoundImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // This cast runs before rlThumb, tvTitle and tvWatch are looked up, so a root of the wrong
      // type throws ClassCastException even when those ids are also missing.
      LinearLayout llSelectVideoItem = (LinearLayout) rootView;

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      return new SelectVideoItemBinding((LinearLayout) rootView, ivThumb, ivVideo,
          llSelectVideoItem, rlThumb, tvTitle, tvWatch);
    }
    // For example, when ivThumb and ivVideo are found but rlThumb is not, id is still
    // R.id.rlThumb, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
