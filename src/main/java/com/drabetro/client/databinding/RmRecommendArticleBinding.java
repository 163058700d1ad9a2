/*
 * Gives typed access to the views of the rm_recommend_article layout. inflate builds the tree and
 * calls bind, which finds ivCover and txtTitle by id and wraps them with the RelativeLayout root
 * in a holder of final fields.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

public final class RmRecommendArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView txtTitle;

  private RmRecommendArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmRecommendArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves root layout params from the layout file unapplied and the result
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmRecommendArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.rm_recommend_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmRecommendArticleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a RelativeLayout for the cast to
      // succeed.
      return new RmRecommendArticleBinding((RelativeLayout) rootView, ivCover, txtTitle);
    }
    // id is still the one whose lookup returned null: ivCover's if the cover is absent, even when
    // txtTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
