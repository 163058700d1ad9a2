/*
 * Holds the five named children of video_ad_layout_title_view under its FrameLayout root: an
 * image, two layouts and two text views. Inflation through either overload ends in bind. bind
 * resolves the ids one by one and stops at the first null, reporting that id's resource name in a
 * NullPointerException instead of returning a partly filled holder.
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

import com.lorsatec.www.R;

public final class VideoAdLayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llAdCountDown;

  @NonNull
  public final RelativeLayout rlAdContainer;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvTime;

  private VideoAdLayoutTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llAdCountDown, @NonNull RelativeLayout rlAdContainer,
      @NonNull TextView tvAdClose, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.back = back;
    this.llAdCountDown = llAdCountDown;
    this.rlAdContainer = rlAdContainer;
    this.tvAdClose = tvAdClose;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get LayoutParams for the root; attaching is a separate
    // step, so the view returned is always the layout root.
    View root = inflater.inflate(R.layout.video_ad_layout_title_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdLayoutTitleViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups follow field order. If both llAdCountDown and tvTime are absent, the break after
    // llAdCountDown fires first, so that is the name in the message.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llAdCountDown;
      LinearLayout llAdCountDown = rootView.findViewById(id);
      if (llAdCountDown == null) {
        break missingId;
      }

      id = R.id.rlAdContainer;
      RelativeLayout rlAdContainer = rootView.findViewById(id);
      if (rlAdContainer == null) {
        break missingId;
      }

      id = R.id.tvAdClose;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the FrameLayout root of this layout; any other view type throws
      // ClassCastException.
      return new VideoAdLayoutTitleViewBinding((FrameLayout) rootView, back, llAdCountDown,
          rlAdContainer, tvAdClose, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
