/*
 * Binds the views of the news_item_horizontal_slide layout to typed fields so callers can reach
 * them without their own lookups. Callers either inflate the layout, which hands the new root to
 * bind, or pass an already inflated root straight to bind. bind looks up nine child ids in a fixed
 * order and builds an instance only when every one is found, so every public field is non-null
 * once an object exists.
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

import com.drabetro.client.view.HorizontalSlideView;
import com.lorsatec.www.R;

public final class NewsItemHorizontalSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomGapLine;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final HorizontalSlideView slideView;

  @NonNull
  public final View topGapLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private NewsItemHorizontalSlideBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomGapLine, @NonNull ImageView ivSlideIcon,
      @NonNull LinearLayout llHorizontal, @NonNull RelativeLayout rlMore,
      @NonNull HorizontalSlideView slideView, @NonNull View topGapLine, @NonNull TextView tvMore,
      @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomGapLine = bottomGapLine;
    this.ivSlideIcon = ivSlideIcon;
    this.llHorizontal = llHorizontal;
    this.rlMore = rlMore;
    this.slideView = slideView;
    this.topGapLine = topGapLine;
    this.tvMore = tvMore;
    this.tvMoreIcon = tvMoreIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHorizontalSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHorizontalSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become layout params;
    // attaching is left to the next step, and bind runs in both cases.
    View root = inflater.inflate(R.layout.news_item_horizontal_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHorizontalSlideBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.llHorizontal;
      LinearLayout llHorizontal = rootView.findViewById(id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.slideView;
      HorizontalSlideView slideView = rootView.findViewById(id);
      if (slideView == null) {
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

      // The cast requires the layout's top element to be a FrameLayout, or a ClassCastException
      // follows.
      return new NewsItemHorizontalSlideBinding((FrameLayout) rootView, bottomGapLine, ivSlideIcon,
          llHorizontal, rlMore, slideView, topGapLine, tvMore, tvMoreIcon, tvTitle);
    }
    // For example, if only tvMore is absent, id still holds R.id.tvMore, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
