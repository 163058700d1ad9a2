/*
 * Holds typed references to the views of the three_pic_ad_view layout: three images, a title, an
 * advertiser text, a divider and a close text inside the llAd row. Both inflate methods end in
 * bind, which looks each view up once, so callers read fields instead of calling findViewById
 * again. Every field is non-null after construction, because bind throws rather than build a
 * binding with a view missing.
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
import com.lorsatec.www.R;

public final class ThreePicAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final ImageView ivAdImgLeft;

  @NonNull
  public final ImageView ivAdImgMiddle;

  @NonNull
  public final ImageView ivAdImgRight;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so a binding only comes out of bind once every lookup has succeeded.
   */
  private ThreePicAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAd, @NonNull ImageView ivAdImgLeft, @NonNull ImageView ivAdImgMiddle, @NonNull ImageView ivAdImgRight, @NonNull View line, @NonNull TextView tvAdTitle, @NonNull TextView tvAdvertiser, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.ivAdImgLeft = ivAdImgLeft;
    this.ivAdImgMiddle = ivAdImgMiddle;
    this.ivAdImgRight = ivAdImgRight;
    this.line = line;
    this.tvAdTitle = tvAdTitle;
    this.tvAdvertiser = tvAdvertiser;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.three_pic_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePicAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llAd;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ivAdImgLeft;
      ImageView ivAdImgLeft = rootView.findViewById(id);
      if (ivAdImgLeft == null) {
        break missingId;
      }

      id = R.id.ivAdImgMiddle;
      ImageView ivAdImgMiddle = rootView.findViewById(id);
      if (ivAdImgMiddle == null) {
        break missingId;
      }

      id = R.id.ivAdImgRight;
      ImageView ivAdImgRight = rootView.findViewById(id);
      if (ivAdImgRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root itself is cast, so bind accepts only a tree whose top view is a LinearLayout.
      return new ThreePicAdViewBinding((LinearLayout) rootView, llAd, ivAdImgLeft, ivAdImgMiddle, ivAdImgRight, line, tvAdTitle, tvAdvertiser, tvClose);
    }
    // Reached only by a break, with id still holding the first lookup that failed; getResourceName
    // gives its full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
