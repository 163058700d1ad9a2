/*
 * Binds the nv_activity_preview_video layout to typed fields. The RelativeLayout root is exposed
 * both through getRoot and as mainLayout, and one VideoView is found by id. inflate builds the
 * layout and passes the root to bind, which throws naming the id if the VideoView is absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class NvActivityPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final VideoView videoView;

  private NvActivityPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the inflated layout rather than parent; attaching by hand
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.nv_activity_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the VideoView exists. mainLayout is the root itself, so no
      // lookup for it can fail.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new NvActivityPreviewVideoBinding((RelativeLayout) rootView, mainLayout, videoView);
    }
    // With only the VideoView looked up, a break here always reports video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
