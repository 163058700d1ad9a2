/*
 * Binds six child views of the news_module_view layout, rooted in a LinearLayout, to final fields.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order. The first
 * absent id stops the search and is reported by resource name in a NullPointerException. Otherwise
 * the root and all six views go to the private constructor, and getRoot hands the root back.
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

public final class NewsModuleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlideIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind creates instances, so every field is known to be non-null.
   */
  private NewsModuleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlideIcon,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlMore, @NonNull TextView tvMore,
      @NonNull TextView tvMoreIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSlideIcon = ivSlideIcon;
    this.llContent = llContent;
    this.rlMore = rlMore;
    this.tvMore = tvMore;
    this.tvMoreIcon = tvMoreIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller adds it with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching makes the inflater return the LinearLayout itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.news_module_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsModuleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order sets which id the error names: with ivSlideIcon and tvTitle both missing,
      // ivSlideIcon is reported.
      id = R.id.ivSlideIcon;
      ImageView ivSlideIcon = rootView.findViewById(id);
      if (ivSlideIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlMore;
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreIcon;
      TextView tvMoreIcon = rootView.findViewById(id);
      if (tvMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new NewsModuleViewBinding((LinearLayout) rootView, ivSlideIcon, llContent, rlMore,
          tvMore, tvMoreIcon, tvTitle);
    }
    // id holds the last assigned value, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
