/*
 * Binds the start_ad_view layout to public final fields. The RelativeLayout root contains three
 * ImageViews, two LinearLayouts, a nested RelativeLayout, three TextViews and a VideoView. The
 * inflate overloads create the view tree and hand its root to bind. bind resolves the ten children
 * in declaration order and passes them to the private constructor. A missing child makes bind
 * throw NullPointerException naming the first absent ID, so no instance exists with a null field.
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

import com.lorsatec.www.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class StartAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdVolume;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPosterImg;

  @NonNull
  public final LinearLayout llAdJump;

  @NonNull
  public final LinearLayout llAdLabel;

  @NonNull
  public final RelativeLayout rlLogoBg;

  @NonNull
  public final TextView tvAdJumpNext;

  @NonNull
  public final TextView tvAdLabel;

  @NonNull
  public final TextView tvAdvertiser;

  /**
   * This is xyz.doikki.videoplayer.player.VideoView, not android.widget.VideoView. The layout must
   * declare that class under this ID, or the lookup in bind fails its cast.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private; reached only from bind once all ten children are found.
   */
  private StartAdViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdVolume,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPosterImg, @NonNull LinearLayout llAdJump,
      @NonNull LinearLayout llAdLabel, @NonNull RelativeLayout rlLogoBg,
      @NonNull TextView tvAdJumpNext, @NonNull TextView tvAdLabel, @NonNull TextView tvAdvertiser,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivAdVolume = ivAdVolume;
    this.ivLogo = ivLogo;
    this.ivPosterImg = ivPosterImg;
    this.llAdJump = llAdJump;
    this.llAdLabel = llAdLabel;
    this.rlLogoBg = rlLogoBg;
    this.tvAdJumpNext = tvAdJumpNext;
    this.tvAdLabel = tvAdLabel;
    this.tvAdvertiser = tvAdvertiser;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ad root itself is returned; the parent, if any, only supplies
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.start_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartAdViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // On a null lookup, control jumps past the return with id holding the failing ID. With
    // llAdJump absent, ivAdVolume, ivLogo and ivPosterImg are found, then the break leaves id at
    // R.id.llAdJump.
    missingId: {
      id = R.id.ivAdVolume;
      ImageView ivAdVolume = rootView.findViewById(id);
      if (ivAdVolume == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPosterImg;
      ImageView ivPosterImg = rootView.findViewById(id);
      if (ivPosterImg == null) {
        break missingId;
      }

      id = R.id.llAdJump;
      LinearLayout llAdJump = rootView.findViewById(id);
      if (llAdJump == null) {
        break missingId;
      }

      id = R.id.llAdLabel;
      LinearLayout llAdLabel = rootView.findViewById(id);
      if (llAdLabel == null) {
        break missingId;
      }

      id = R.id.rlLogoBg;
      RelativeLayout rlLogoBg = rootView.findViewById(id);
      if (rlLogoBg == null) {
        break missingId;
      }

      id = R.id.tvAdJumpNext;
      TextView tvAdJumpNext = rootView.findViewById(id);
      if (tvAdJumpNext == null) {
        break missingId;
      }

      id = R.id.tvAdLabel;
      TextView tvAdLabel = rootView.findViewById(id);
      if (tvAdLabel == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Looked up last, so this line runs only after the other nine lookups succeed.
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StartAdViewBinding((RelativeLayout) rootView, ivAdVolume, ivLogo, ivPosterImg,
          llAdJump, llAdLabel, rlLogoBg, tvAdJumpNext, tvAdLabel, tvAdvertiser, videoView);
    }
    // The failing ID is converted to its resource name so the message identifies the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
