/*
 * Binds the video_ad_view layout, a RelativeLayout root that contains the library's VideoView
 * player under the adPlayer id. Both inflate overloads funnel into bind, which returns the holder
 * or throws a NullPointerException naming adPlayer if it is absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView adPlayer;

  private VideoAdViewBinding(@NonNull RelativeLayout rootView, @NonNull VideoView adPlayer) {
    this.rootView = rootView;
    this.adPlayer = adPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; because attaching is false, the inflated root
    // itself is handed to bind.
    View root = inflater.inflate(R.layout.video_ad_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adPlayer;
      VideoView adPlayer = rootView.findViewById(id);
      if (adPlayer == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new VideoAdViewBinding((RelativeLayout) rootView, adPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
