/*
 * Binds five child views of the news_short_video_item layout, rooted in a LinearLayout, to final
 * fields. The inflate overloads create the view tree and defer to bind. bind looks up each child
 * by id in order and throws with the resource name of the first one not found. Otherwise it builds
 * the binding through the private constructor.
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

import com.drabetro.client.view.RoundImageView;
import com.lorsatec.www.R;

public final class NewsShortVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as RoundImageView, so bind requires the view with this id to be that class.
   */
  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View leftGapLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  private NewsShortVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivThumb, @NonNull ImageView ivVideo, @NonNull View leftGapLine,
      @NonNull TextView tvTitle, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.leftGapLine = leftGapLine;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsShortVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsShortVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the inflated layout rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_short_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsShortVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivThumb;
      // A view with this id of another class makes this assignment throw ClassCastException before
      // any later lookup runs.
      RoundImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // leftGapLine is needed only as a plain View, so a view of any class with this id satisfies
      // the lookup.
      id = R.id.leftGapLine;
      View leftGapLine = rootView.findViewById(id);
      if (leftGapLine == null) {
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NewsShortVideoItemBinding((LinearLayout) rootView, ivThumb, ivVideo, leftGapLine,
          tvTitle, tvWatch);
    }
    // This is reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
