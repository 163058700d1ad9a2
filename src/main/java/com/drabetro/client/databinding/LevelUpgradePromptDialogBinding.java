/*
 * Holds typed references to the views of the level_upgrade_prompt_dialog layout: a LinearLayout
 * root, two ImageViews and two TextViews. Callers either inflate the layout through one of the
 * inflate overloads or wrap an existing tree with bind. Both routes end in bind, which looks up
 * each child by ID and builds the holder only if all of them are present.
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

public final class LevelUpgradePromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevelBgAnimation;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelPrompt;

  private LevelUpgradePromptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLevelBgAnimation,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelPrompt) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLevelBgAnimation = ivLevelBgAnimation;
    this.tvLevel = tvLevel;
    this.tvLevelPrompt = tvLevelPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpgradePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpgradePromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below, and a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.level_upgrade_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpgradePromptDialogBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup returns null and the block is left,
    // the error names that first missing view. For example, if ivClose is found but
    // ivLevelBgAnimation is not, the message names ivLevelBgAnimation.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLevelBgAnimation;
      ImageView ivLevelBgAnimation = rootView.findViewById(id);
      if (ivLevelBgAnimation == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelPrompt;
      TextView tvLevelPrompt = rootView.findViewById(id);
      if (tvLevelPrompt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LevelUpgradePromptDialogBinding((LinearLayout) rootView, ivClose,
          ivLevelBgAnimation, tvLevel, tvLevelPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
