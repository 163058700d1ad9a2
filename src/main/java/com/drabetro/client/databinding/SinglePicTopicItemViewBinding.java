/*
 * Turns the single_pic_topic_item_view layout into typed references: a FrameLayout root, a
 * RoundedImageView, three RelativeLayouts, one LinearLayout and six TextViews. Both inflate
 * overloads end in bind. bind finds every child once by ID and hands them to the private
 * constructor, so callers read the public final fields instead of repeating lookups. A missing
 * child or a root of another type makes bind throw, so no instance holds a null field.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SinglePicTopicItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final RelativeLayout llParticipants;

  @NonNull
  public final RelativeLayout llRightPic;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvModelTag;

  @NonNull
  public final TextView tvParticipantsNum;

  @NonNull
  public final TextView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so bind is the one path that creates instances, and bind passes only views it has
   * checked for null.
   */
  private SinglePicTopicItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull RelativeLayout llParticipants,
      @NonNull RelativeLayout llRightPic, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlThumb, @NonNull TextView tvModelTag,
      @NonNull TextView tvParticipantsNum, @NonNull TextView tvTagIcon, @NonNull TextView tvTagText,
      @NonNull TextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llParticipants = llParticipants;
    this.llRightPic = llRightPic;
    this.rlBottom = rlBottom;
    this.rlThumb = rlThumb;
    this.tvModelTag = tvModelTag;
    this.tvParticipantsNum = tvParticipantsNum;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePicTopicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePicTopicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's own
    // root, which bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.single_pic_topic_item_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePicTopicItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // A null lookup breaks out of this labeled block past the return, leaving id at the ID that
    // failed. For example, a layout lacking tvTagIcon gets through seven lookups and breaks with
    // id equal to R.id.tvTagIcon.
    missingId: {
      id = R.id.ivThumb;
      // findViewById checks rootView and its descendants. The result is cast to the local's type,
      // so a view of another class under this ID throws ClassCastException here instead of
      // reaching the null check.
      RoundedImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llParticipants;
      RelativeLayout llParticipants = rootView.findViewById(id);
      if (llParticipants == null) {
        break missingId;
      }

      id = R.id.llRightPic;
      RelativeLayout llRightPic = rootView.findViewById(id);
      if (llRightPic == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvModelTag;
      TextView tvModelTag = rootView.findViewById(id);
      if (tvModelTag == null) {
        break missingId;
      }

      id = R.id.tvParticipantsNum;
      TextView tvParticipantsNum = rootView.findViewById(id);
      if (tvParticipantsNum == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      TextView tvTagIcon = rootView.findViewById(id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = rootView.findViewById(id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout, for example when bind is
      // given a child view instead of the layout root.
      return new SinglePicTopicItemViewBinding((FrameLayout) rootView, ivThumb, llParticipants,
          llRightPic, rlBottom, rlThumb, tvModelTag, tvParticipantsNum, tvTagIcon, tvTagText,
          tvTitle, tvTop);
    }
    // Reached only through a break. getResourceName gives the failing ID in package:id/entry form,
    // such as a name ending in id/tvTagIcon for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
