/*
 * Binds the activity_my_grade layout, resolving seventeen required child views under a
 * LinearLayout root, including custom LevelTaskView, UserPrivilegeView and RoundedImageView
 * widgets. The static inflate overloads produce a view tree and hand it to bind. bind looks up
 * each ID once in a fixed order and constructs the binding only when all are present. The private
 * constructor stores what bind found, so every public field is non-null for the life of the
 * object.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LevelTaskView;
import com.drabetro.client.view.TitleView;
import com.drabetro.client.view.UserPrivilegeView;
import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMyGradeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind guarantees it is the LinearLayout the children
   * were searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final LevelTaskView newUserTask;

  @NonNull
  public final ImageView ivMyGradeTopBg;

  @NonNull
  public final LevelTaskView dailyTask;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvDegreeName;

  @NonNull
  public final ImageView ivDegreeIcon;

  @NonNull
  public final UserPrivilegeView userPrivilegeView;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final TextView tvLevelProgress;

  @NonNull
  public final TextView tvUpgradeToNextLevel;

  /**
   * Typed as plain View, so the lookup accepts any widget class for this ID, and callers can use
   * only View methods on it without casting.
   */
  @NonNull
  public final View noTaskContent;

  @NonNull
  public final TextView tvDoTask;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivityMyGradeBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull LevelTaskView newUserTask, @NonNull ImageView ivMyGradeTopBg, @NonNull LevelTaskView dailyTask, @NonNull TextView tvLevel, @NonNull TextView tvDegreeName, @NonNull ImageView ivDegreeIcon, @NonNull UserPrivilegeView userPrivilegeView, @NonNull ProgressBar pbLevel, @NonNull TextView tvLevelProgress, @NonNull TextView tvUpgradeToNextLevel, @NonNull View noTaskContent, @NonNull TextView tvDoTask, @NonNull ScrollView scrollView, @NonNull LinearLayout llContent, @NonNull TextView tvUserName, @NonNull RoundedImageView ivUserAvatar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.newUserTask = newUserTask;
    this.ivMyGradeTopBg = ivMyGradeTopBg;
    this.dailyTask = dailyTask;
    this.tvLevel = tvLevel;
    this.tvDegreeName = tvDegreeName;
    this.ivDegreeIcon = ivDegreeIcon;
    this.userPrivilegeView = userPrivilegeView;
    this.pbLevel = pbLevel;
    this.tvLevelProgress = tvLevelProgress;
    this.tvUpgradeToNextLevel = tvUpgradeToNextLevel;
    this.noTaskContent = noTaskContent;
    this.tvDoTask = tvDoTask;
    this.scrollView = scrollView;
    this.llContent = llContent;
    this.tvUserName = tvUserName;
    this.ivUserAvatar = ivUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent,
    // while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.activity_my_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGradeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view, and later IDs are never searched. For example, if
    // tvLevel and every view after it were absent, the block exits at the tvLevel step and the
    // message names only tvLevel.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.newUserTask;
      // findViewById searches rootView and its descendants and, if an ID appears more than once,
      // returns the first match in traversal order. A view of the wrong class under this ID fails
      // with a ClassCastException at this assignment, not with the missing-view error.
      LevelTaskView newUserTask = rootView.findViewById(id);
      if (newUserTask == null) {
        break missingId;
      }

      id = R.id.ivMyGradeTopBg;
      ImageView ivMyGradeTopBg = rootView.findViewById(id);
      if (ivMyGradeTopBg == null) {
        break missingId;
      }

      id = R.id.dailyTask;
      LevelTaskView dailyTask = rootView.findViewById(id);
      if (dailyTask == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvDegreeName;
      TextView tvDegreeName = rootView.findViewById(id);
      if (tvDegreeName == null) {
        break missingId;
      }

      id = R.id.ivDegreeIcon;
      ImageView ivDegreeIcon = rootView.findViewById(id);
      if (ivDegreeIcon == null) {
        break missingId;
      }

      id = R.id.userPrivilegeView;
      UserPrivilegeView userPrivilegeView = rootView.findViewById(id);
      if (userPrivilegeView == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      ProgressBar pbLevel = rootView.findViewById(id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelProgress;
      TextView tvLevelProgress = rootView.findViewById(id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToNextLevel;
      TextView tvUpgradeToNextLevel = rootView.findViewById(id);
      if (tvUpgradeToNextLevel == null) {
        break missingId;
      }

      id = R.id.noTaskContent;
      View noTaskContent = rootView.findViewById(id);
      if (noTaskContent == null) {
        break missingId;
      }

      id = R.id.tvDoTask;
      TextView tvDoTask = rootView.findViewById(id);
      if (tvDoTask == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundedImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. It runs only after all seventeen
      // lookups succeed.
      return new ActivityMyGradeBinding((LinearLayout) rootView, titleView, newUserTask, ivMyGradeTopBg, dailyTask, tvLevel, tvDegreeName, ivDegreeIcon, userPrivilegeView, pbLevel, tvLevelProgress, tvUpgradeToNextLevel, noTaskContent, tvDoTask, scrollView, llContent, tvUserName, ivUserAvatar);
    }
    // Reached only by a break. getResources().getResourceName converts the integer ID into a
    // readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
