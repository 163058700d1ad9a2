/*
 * Binds the activity_splash layout: it inflates the tree and looks up thirteen views by ID, each
 * kept in a public final field beside the LinearLayout root. inflate always ends in bind, so both
 * paths enforce the same rule that every listed view exists. The first missing view aborts the
 * lookup with an exception naming its resource.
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
import androidx.viewpager.widget.ViewPager;
import com.drabetro.client.post.view.StartAdView;
import com.drabetro.client.view.gridmagicindicator.MagicIndicator;
import com.lorsatec.www.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdClickNext;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final LinearLayout llAdClick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final FrameLayout flSlideView;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpSlide;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final StartAdView startAdView;

  @NonNull
  public final RelativeLayout rlInterest;

  @NonNull
  public final ImageView ivAd;

  /**
   * The body assigns ivAd right after the root, out of parameter order. All fields are final and
   * set before the constructor returns, so the order has no effect.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdClickNext, @NonNull LinearLayout llSkip, @NonNull LinearLayout llAdClick, @NonNull ImageView ivClose, @NonNull TextView tvNextStep, @NonNull FrameLayout flSlideView, @NonNull TextView tvExperience, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpSlide, @NonNull TextView tvTime, @NonNull StartAdView startAdView, @NonNull RelativeLayout rlInterest, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvAdClickNext = tvAdClickNext;
    this.llSkip = llSkip;
    this.llAdClick = llAdClick;
    this.ivClose = ivClose;
    this.tvNextStep = tvNextStep;
    this.flSlideView = flSlideView;
    this.tvExperience = tvExperience;
    this.magicIndicator = magicIndicator;
    this.vpSlide = vpSlide;
    this.tvTime = tvTime;
    this.startAdView = startAdView;
    this.rlInterest = rlInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root is returned rather than the parent. It
    // is added by hand afterwards, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when a lookup fails and the block is left early, id
    // still holds the missing ID. For example, if tvAdClickNext and llSkip are found but llAdClick
    // is not, the exception names llAdClick and the later lookups never run.
    missingId: {
      id = R.id.tvAdClickNext;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type at this assignment, so a view with this ID but another class fails with
      // ClassCastException rather than returning null.
      TextView tvAdClickNext = rootView.findViewById(id);
      if (tvAdClickNext == null) {
        break missingId;
      }

      id = R.id.llSkip;
      LinearLayout llSkip = rootView.findViewById(id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.llAdClick;
      LinearLayout llAdClick = rootView.findViewById(id);
      if (llAdClick == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.flSlideView;
      FrameLayout flSlideView = rootView.findViewById(id);
      if (flSlideView == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vpSlide;
      ViewPager vpSlide = rootView.findViewById(id);
      if (vpSlide == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.startAdView;
      StartAdView startAdView = rootView.findViewById(id);
      if (startAdView == null) {
        break missingId;
      }

      id = R.id.rlInterest;
      RelativeLayout rlInterest = rootView.findViewById(id);
      if (rlInterest == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, tvAdClickNext, llSkip, llAdClick, ivClose, tvNextStep, flSlideView, tvExperience, magicIndicator, vpSlide, tvTime, startAdView, rlInterest, ivAd);
    }
    // getResourceName turns the int ID back into its resource name for the message. The error is
    // thrown as a NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
