/*
 * Gives callers typed access to the views of the cut_music_view layout instead of separate
 * findViewById calls. Both inflate overloads end in bind, which looks up six child IDs in a fixed
 * order, throws on the first one it cannot find, and otherwise hands every reference to the
 * private constructor. A binding only holds these final references and keeps no other state.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class CutMusicViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind passes the same RelativeLayout for this field
   * and for mainLayout, so both name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout handleLayout;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView leftHandle;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView rightHandle;

  @NonNull
  public final TextView rightTime;

  private CutMusicViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout handleLayout, @NonNull View indicatorView,
      @NonNull ImageView leftHandle, @NonNull TextView leftTime,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView rightHandle,
      @NonNull TextView rightTime) {
    this.rootView = rootView;
    this.handleLayout = handleLayout;
    this.indicatorView = indicatorView;
    this.leftHandle = leftHandle;
    this.leftTime = leftTime;
    this.mainLayout = mainLayout;
    this.rightHandle = rightHandle;
    this.rightTime = rightTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds getRoot() itself.
   */
  @NonNull
  public static CutMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cut_music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutMusicViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.handle_layout;
      RelativeLayout handleLayout = rootView.findViewById(R.id.handle_layout);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      View indicatorView = rootView.findViewById(R.id.indicator_view);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.leftHandle;
      ImageView leftHandle = rootView.findViewById(R.id.leftHandle);
      if (leftHandle == null) {
        break missingId;
      }

      id = R.id.leftTime;
      TextView leftTime = rootView.findViewById(R.id.leftTime);
      if (leftTime == null) {
        break missingId;
      }

      // Not looked up: the root view is cast and reused, which is why no id is set here; a root of
      // another type throws ClassCastException instead of the missing-view exception.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rightHandle;
      ImageView rightHandle = rootView.findViewById(R.id.rightHandle);
      if (rightHandle == null) {
        break missingId;
      }

      id = R.id.rightTime;
      TextView rightTime = rootView.findViewById(R.id.rightTime);
      if (rightTime == null) {
        break missingId;
      }

      return new CutMusicViewBinding((RelativeLayout) rootView, handleLayout, indicatorView,
          leftHandle, leftTime, mainLayout, rightHandle, rightTime);
    }
    // Example: if handle_layout, indicator_view and leftHandle are found but leftTime is not, id
    // still holds R.id.leftTime, so the message carries the package:type/entry name that
    // getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
