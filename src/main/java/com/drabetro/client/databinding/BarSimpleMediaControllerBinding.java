/*
 * Binds the bar_simple_media_controller layout, a RelativeLayout holding a play button, a SeekBar
 * and two TextViews, so media-control code can reach them as fields. The inflate overloads create
 * the layout and pass its root to bind. bind resolves each child by id and returns the holder only
 * when all four were found; otherwise it throws a NullPointerException naming the absent id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class BarSimpleMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  private BarSimpleMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull SeekBar seekbar, @NonNull TextView tvDuration,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from XML are not applied against
   * any container and nothing is attached.
   */
  @NonNull
  public static BarSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_simple_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarSimpleMediaControllerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a child with this id at any
      // depth satisfies the lookup.
      ImageButton btnPlay = rootView.findViewById(R.id.btn_play);
      if (btnPlay == null) {
        id = R.id.btn_play;
        break missingId;
      }

      SeekBar seekbar = rootView.findViewById(R.id.seekbar);
      if (seekbar == null) {
        id = R.id.seekbar;
        break missingId;
      }

      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        id = R.id.tv_duration;
        break missingId;
      }

      TextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        id = R.id.tv_position;
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new BarSimpleMediaControllerBinding((RelativeLayout) rootView, btnPlay, seekbar,
          tvDuration, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
