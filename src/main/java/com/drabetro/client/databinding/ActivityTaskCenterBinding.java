/*
 * Binds the activity_task_center layout, keeping nine child views in public final fields beside
 * the LinearLayout root. These include a TitleView, a RoundedImageView, a ScrollView, a
 * SignedInView and two TaskCenterView instances. Both inflate overloads end in bind, which
 * resolves each view by ID in a fixed order and constructs the binding only once all nine are
 * present. newUserTask and dailyTask share a type and are told apart solely by their IDs.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.TaskCenterView;
import com.drabetro.client.view.SignedInView;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView ivTaskCenterBg;

  @NonNull
  public final SignedInView signedInView;

  /**
   * Looked up by R.id.newUserTask. It and dailyTask are the same class, so swapping their IDs in
   * the layout would still bind but reverse which field refers to which view.
   */
  @NonNull
  public final TaskCenterView newUserTask;

  @NonNull
  public final TaskCenterView dailyTask;

  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull ImageView ivIntegral, @NonNull TextView tvIntegral, @NonNull RoundedImageView ivUserAvatar, @NonNull ScrollView scrollView, @NonNull ImageView ivTaskCenterBg, @NonNull SignedInView signedInView, @NonNull TaskCenterView newUserTask, @NonNull TaskCenterView dailyTask) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.ivIntegral = ivIntegral;
    this.tvIntegral = tvIntegral;
    this.ivUserAvatar = ivUserAvatar;
    this.scrollView = scrollView;
    this.ivTaskCenterBg = ivTaskCenterBg;
    this.signedInView = signedInView;
    this.newUserTask = newUserTask;
    this.dailyTask = dailyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes that depend on a parent are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching makes inflate return the new root rather
    // than the parent, so bind receives this layout's own tree. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so the throw below can name whichever view was
    // missing first. The lookups stop there, leaving later views unchecked.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ivIntegral;
      ImageView ivIntegral = rootView.findViewById(id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ivTaskCenterBg;
      ImageView ivTaskCenterBg = rootView.findViewById(id);
      if (ivTaskCenterBg == null) {
        break missingId;
      }

      id = R.id.signedInView;
      SignedInView signedInView = rootView.findViewById(id);
      if (signedInView == null) {
        break missingId;
      }

      id = R.id.newUserTask;
      TaskCenterView newUserTask = rootView.findViewById(id);
      if (newUserTask == null) {
        break missingId;
      }

      id = R.id.dailyTask;
      TaskCenterView dailyTask = rootView.findViewById(id);
      if (dailyTask == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two TaskCenterView arguments sit
      // side by side, so the compiler would not catch them being swapped.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, titleView, ivIntegral, tvIntegral, ivUserAvatar, scrollView, ivTaskCenterBg, signedInView, newUserTask, dailyTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
