/*
 * Binds the views of the news_item_short_video layout to typed fields, including a
 * HorizontalShortVideoView and the title and more row around it. inflate builds the layout and
 * passes its root to bind, and bind can also wrap a root inflated elsewhere. bind checks nine ids
 * in a fixed order and creates an instance only when every one is found, so each public field is
 * non-null on a returned object. A missing id throws a NullPointerException that names it, and the
 * root must be a FrameLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.HorizontalShortVideoView;
import com.lorsatec.www.R;

public final class NewsItemShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llShortVideo;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final View topGapLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HorizontalShortVideoView videoHorizontal;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which first checks
   * every view.
   */
  private NewsItemShortVideoBinding(@NonNull FrameLayout rootView, @NonNull View bottomGapLine,
      @NonNull ImageView ivSlideIcon, @NonNull LinearLayout llShortVideo,
      @NonNull RelativeLayout rlMore, @NonNull View topGapLine, @NonNull TextView tvMore,
      @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle,
      @NonNull HorizontalShortVideoView videoHorizontal) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivSlideIcon = ivSlideIcon;
    this.llShortVideo = llShortVideo;
    this.rlMore = rlMore;
    this.topGapLine = topGapLine;
    this.tvMore = tvMore;
    this.tvMoreIcon = tvMoreIcon;
    this.tvTitle = tvTitle;
    this.videoHorizontal = videoHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added below, so
    // bind receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.news_item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemShortVideoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order sets which id is reported: with both rlMore and videoHorizontal missing,
      // the message names rlMore.
      id = R.id.bottomGapLine;
      View bottomGapLine = rootView.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llShortVideo;
      LinearLayout llShortVideo = rootView.findViewById(id);
      if (llShortVideo == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.topGapLine;
      View topGapLine = rootView.findViewById(id);
      if (topGapLine == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreIcon;
      TextView tvMoreIcon = rootView.findViewById(id);
      if (tvMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoHorizontal;
      HorizontalShortVideoView videoHorizontal = rootView.findViewById(id);
      if (videoHorizontal == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the layout's top element to be a
      // FrameLayout.
      return new NewsItemShortVideoBinding((FrameLayout) rootView, bottomGapLine, ivSlideIcon,
          llShortVideo, rlMore, topGapLine, tvMore, tvMoreIcon, tvTitle, videoHorizontal);
    }
    // For example, if only videoHorizontal is absent, id holds R.id.videoHorizontal, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
