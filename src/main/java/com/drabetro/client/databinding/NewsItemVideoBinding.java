/*
 * Binds the views of the news_item_video layout to typed fields so callers can reach them without
 * their own lookups. Both inflate overloads build the layout and hand its root to bind. bind finds
 * eighteen child views by id and stops at the first absent one; otherwise it passes them with the
 * root to the private constructor. All references are final, so a binding stays tied to the view
 * tree it was built from.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsItemVideoBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to LinearLayout, so a layout with another root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gapLine;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what makes the
   * NonNull markings hold.
   */
  private NewsItemVideoBinding(@NonNull LinearLayout rootView, @NonNull View gapLine,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivThumb, @NonNull ImageView ivVideo,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvFollow,
      @NonNull TextView tvLike, @NonNull TextView tvMore, @NonNull TextView tvSource,
      @NonNull TextView tvTag, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText,
      @NonNull TextView tvTitle, @NonNull TextView tvTop, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvWatch, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvMore = tvMore;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVideoDuration = tvVideoDuration;
    this.tvWatch = tvWatch;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the
      // earliest one; with gapLine and tvWatch both absent, the message names gapLine.
      id = R.id.gapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findViewById is generic, so if the view with this id is of another class, this assignment
      // throws ClassCastException instead of reaching the missing-view error.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, and the root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new NewsItemVideoBinding((LinearLayout) rootView, gapLine, ivAvatar, ivThumb, ivVideo,
          tvComment, tvDate, tvFollow, tvLike, tvMore, tvSource, tvTag, tvTagIcon, tvTagText,
          tvTitle, tvTop, tvVideoDuration, tvWatch, videoContainer);
    }
    // This is reached only through a break, so id holds the value whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
