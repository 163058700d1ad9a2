/*
 * Maps the dialog_contribute layout onto twenty-three public final view fields under a
 * RelativeLayout root: four ImageViews, two plain Views, one LinearLayout, five RelativeLayouts
 * and eleven TextViews. The inflate overloads create the tree and pass its root to bind. bind
 * checks twenty-two IDs one by one and takes rl from the root itself. The private constructor only
 * stores what bind found, so each field is non-null once an instance exists.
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

public final class DialogContributeBinding implements ViewBinding {
  /**
   * The same object as rl; bind passes the root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineArticle;

  @NonNull
  public final View lineGallery;

  @NonNull
  public final LinearLayout llDraft;

  /**
   * Not found by ID; it is the root view cast to RelativeLayout, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlArticle;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final RelativeLayout rlRelease;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvArrowArticle;

  @NonNull
  public final TextView tvArrowGallery;

  @NonNull
  public final TextView tvArrowVideo;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvContributeType;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvDraftCount;

  @NonNull
  public final TextView tvEnterDraft;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvVideo;

  /**
   * Takes every view positionally, and many parameters share a type (eleven TextViews, five
   * RelativeLayouts), so swapping two same-typed arguments compiles but binds a field to the wrong
   * view. It makes no checks of its own and relies on bind having rejected every null.
   */
  private DialogContributeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArticle,
      @NonNull ImageView ivClose, @NonNull ImageView ivGallery, @NonNull ImageView ivVideo,
      @NonNull View lineArticle, @NonNull View lineGallery, @NonNull LinearLayout llDraft,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlArticle,
      @NonNull RelativeLayout rlGallery, @NonNull RelativeLayout rlRelease,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvArrowArticle,
      @NonNull TextView tvArrowGallery, @NonNull TextView tvArrowVideo,
      @NonNull TextView tvArticle, @NonNull TextView tvContribute,
      @NonNull TextView tvContributeType, @NonNull TextView tvDraft,
      @NonNull TextView tvDraftCount, @NonNull TextView tvEnterDraft,
      @NonNull TextView tvGallery, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivArticle = ivArticle;
    this.ivClose = ivClose;
    this.ivGallery = ivGallery;
    this.ivVideo = ivVideo;
    this.lineArticle = lineArticle;
    this.lineGallery = lineGallery;
    this.llDraft = llDraft;
    this.rl = rl;
    this.rlArticle = rlArticle;
    this.rlGallery = rlGallery;
    this.rlRelease = rlRelease;
    this.rlVideo = rlVideo;
    this.tvArrowArticle = tvArrowArticle;
    this.tvArrowGallery = tvArrowGallery;
    this.tvArrowVideo = tvArrowVideo;
    this.tvArticle = tvArticle;
    this.tvContribute = tvContribute;
    this.tvContributeType = tvContributeType;
    this.tvDraft = tvDraft;
    this.tvDraftCount = tvDraftCount;
    this.tvEnterDraft = tvEnterDraft;
    this.tvGallery = tvGallery;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root needed by bind, while the parent still
    // provides layout params; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each block sets id first, then searches rootView and its descendants; findViewById returns
      // the first match it finds, so a duplicated ID binds whichever occurrence the search reaches
      // first.
      id = R.id.ivArticle;
      ImageView ivArticle = rootView.findViewById(R.id.ivArticle);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = rootView.findViewById(R.id.ivGallery);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(R.id.ivVideo);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lineArticle;
      View lineArticle = rootView.findViewById(R.id.lineArticle);
      if (lineArticle == null) {
        break missingId;
      }

      id = R.id.lineGallery;
      View lineGallery = rootView.findViewById(R.id.lineGallery);
      if (lineGallery == null) {
        break missingId;
      }

      id = R.id.llDraft;
      LinearLayout llDraft = rootView.findViewById(R.id.llDraft);
      if (llDraft == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it sits between the llDraft and rlArticle
      // lookups with no id assignment; a root of another type throws ClassCastException here,
      // after seven lookups have already succeeded.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rlArticle;
      RelativeLayout rlArticle = rootView.findViewById(R.id.rlArticle);
      if (rlArticle == null) {
        break missingId;
      }

      id = R.id.rlGallery;
      RelativeLayout rlGallery = rootView.findViewById(R.id.rlGallery);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.rlRelease;
      RelativeLayout rlRelease = rootView.findViewById(R.id.rlRelease);
      if (rlRelease == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = rootView.findViewById(R.id.rlVideo);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tvArrowArticle;
      TextView tvArrowArticle = rootView.findViewById(R.id.tvArrowArticle);
      if (tvArrowArticle == null) {
        break missingId;
      }

      id = R.id.tvArrowGallery;
      TextView tvArrowGallery = rootView.findViewById(R.id.tvArrowGallery);
      if (tvArrowGallery == null) {
        break missingId;
      }

      id = R.id.tvArrowVideo;
      TextView tvArrowVideo = rootView.findViewById(R.id.tvArrowVideo);
      if (tvArrowVideo == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = rootView.findViewById(R.id.tvArticle);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(R.id.tvContribute);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvContributeType;
      TextView tvContributeType = rootView.findViewById(R.id.tvContributeType);
      if (tvContributeType == null) {
        break missingId;
      }

      id = R.id.tvDraft;
      TextView tvDraft = rootView.findViewById(R.id.tvDraft);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvDraftCount;
      TextView tvDraftCount = rootView.findViewById(R.id.tvDraftCount);
      if (tvDraftCount == null) {
        break missingId;
      }

      id = R.id.tvEnterDraft;
      TextView tvEnterDraft = rootView.findViewById(R.id.tvEnterDraft);
      if (tvEnterDraft == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = rootView.findViewById(R.id.tvGallery);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(R.id.tvVideo);
      if (tvVideo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the root reaches the
      // constructor twice, once cast here and once as rl.
      return new DialogContributeBinding((RelativeLayout) rootView, ivArticle, ivClose, ivGallery,
          ivVideo, lineArticle, lineGallery, llDraft, rl, rlArticle, rlGallery, rlRelease, rlVideo,
          tvArrowArticle, tvArrowGallery, tvArrowVideo, tvArticle, tvContribute, tvContributeType,
          tvDraft, tvDraftCount, tvEnterDraft, tvGallery, tvVideo);
    }
    // Example: if ivClose and tvVideo are both missing, the second block breaks first, so the
    // message names ivClose and the remaining twenty lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
