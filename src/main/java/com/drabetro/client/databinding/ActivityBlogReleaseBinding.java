/*
 * Holds typed references to the views of the activity_blog_release layout so callers reach them
 * through fields instead of repeated lookups. An instance comes either from an inflate overload,
 * which builds the hierarchy and passes its root to bind, or from bind called directly on an
 * already inflated hierarchy. bind resolves thirty-seven child views by ID in a fixed order. The
 * first view it cannot find aborts the binding with a NullPointerException naming that ID. Every
 * field is assigned once in the private constructor, so a returned binding always has all views
 * present and never changes which views it points at.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.SwitchCompat;
import com.drabetro.client.view.TitleView;
import com.drabetro.client.view.TaskCustomView;
import com.lorsatec.www.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this concrete type.
 */
public final class ActivityBlogReleaseBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and read through getRoot, which can type it as
   * LinearLayout because bind has already cast the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlogCategoryName;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final TextView tvSelectTask;

  @NonNull
  public final EditText etBlogTitle;

  /**
   * Typed as SeekBar, so the element carrying this ID in the layout must be a SeekBar or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar pbUpload;

  @NonNull
  public final LinearLayout llUploadState;

  @NonNull
  public final LinearLayout llUploadProgress;

  @NonNull
  public final LinearLayout llUploadFail;

  @NonNull
  public final ImageView ivPlaIcon;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final EditText etBlogDesc;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TaskCustomView taskSelectView;

  @NonNull
  public final RelativeLayout rlCoverLayout;

  @NonNull
  public final LinearLayout llSetUpCover;

  @NonNull
  public final LinearLayout llSelectMore;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvBlogCategoryIcon;

  @NonNull
  public final TextView tvSelectMore;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvBlogOriginal;

  @NonNull
  public final RelativeLayout rlContribute;

  @NonNull
  public final TextView tvBlogCategoryRight;

  @NonNull
  public final TextView tvSelectMoreIcon;

  @NonNull
  public final TextView tvBlogOriginalIcon;

  @NonNull
  public final RelativeLayout rlFailedTips;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvWordSum;

  @NonNull
  public final TextView tvUploadAgain;

  @NonNull
  public final TextView tvAgreementAndPrivacy;

  @NonNull
  public final TextView tvRecompile;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed only as View, so callers must cast it before using any subtype methods, and bind accepts
   * any element that carries this ID.
   */
  @NonNull
  public final View tcUploadingText;

  @NonNull
  public final ImageView imRadio;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it stores references and does no lookups. Argument order must match the call in bind exactly,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityBlogReleaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlogCategoryName, @NonNull TextView tvTaskName, @NonNull LinearLayout llTask, @NonNull TextView tvSelectTask, @NonNull EditText etBlogTitle, @NonNull SeekBar pbUpload, @NonNull LinearLayout llUploadState, @NonNull LinearLayout llUploadProgress, @NonNull LinearLayout llUploadFail, @NonNull ImageView ivPlaIcon, @NonNull TextView tvUploadProgress, @NonNull EditText etBlogDesc, @NonNull SwitchCompat switchView, @NonNull TaskCustomView taskSelectView, @NonNull RelativeLayout rlCoverLayout, @NonNull LinearLayout llSetUpCover, @NonNull LinearLayout llSelectMore, @NonNull TextView tvDeleteTask, @NonNull TextView tvBlogCategoryIcon, @NonNull TextView tvSelectMore, @NonNull TextView tvContribute, @NonNull TextView tvBlogOriginal, @NonNull RelativeLayout rlContribute, @NonNull TextView tvBlogCategoryRight, @NonNull TextView tvSelectMoreIcon, @NonNull TextView tvBlogOriginalIcon, @NonNull RelativeLayout rlFailedTips, @NonNull TextView tvRelease, @NonNull ImageView ivVideoThumb, @NonNull TitleView titleView, @NonNull TextView tvWordSum, @NonNull TextView tvUploadAgain, @NonNull TextView tvAgreementAndPrivacy, @NonNull TextView tvRecompile, @NonNull ProgressBar progress, @NonNull View tcUploadingText, @NonNull ImageView imRadio) {
    this.rootView = rootView;
    this.tvBlogCategoryName = tvBlogCategoryName;
    this.tvTaskName = tvTaskName;
    this.llTask = llTask;
    this.tvSelectTask = tvSelectTask;
    this.etBlogTitle = etBlogTitle;
    this.pbUpload = pbUpload;
    this.llUploadState = llUploadState;
    this.llUploadProgress = llUploadProgress;
    this.llUploadFail = llUploadFail;
    this.ivPlaIcon = ivPlaIcon;
    this.tvUploadProgress = tvUploadProgress;
    this.etBlogDesc = etBlogDesc;
    this.switchView = switchView;
    this.taskSelectView = taskSelectView;
    this.rlCoverLayout = rlCoverLayout;
    this.llSetUpCover = llSetUpCover;
    this.llSelectMore = llSelectMore;
    this.tvDeleteTask = tvDeleteTask;
    this.tvBlogCategoryIcon = tvBlogCategoryIcon;
    this.tvSelectMore = tvSelectMore;
    this.tvContribute = tvContribute;
    this.tvBlogOriginal = tvBlogOriginal;
    this.rlContribute = rlContribute;
    this.tvBlogCategoryRight = tvBlogCategoryRight;
    this.tvSelectMoreIcon = tvSelectMoreIcon;
    this.tvBlogOriginalIcon = tvBlogOriginalIcon;
    this.rlFailedTips = rlFailedTips;
    this.tvRelease = tvRelease;
    this.ivVideoThumb = ivVideoThumb;
    this.titleView = titleView;
    this.tvWordSum = tvWordSum;
    this.tvUploadAgain = tvUploadAgain;
    this.tvAgreementAndPrivacy = tvAgreementAndPrivacy;
    this.tvRecompile = tvRecompile;
    this.progress = progress;
    this.tcUploadingText = tcUploadingText;
    this.imRadio = imRadio;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which holds because bind cast
   * the root to LinearLayout before calling the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes are not turned into layout
   * params; use the three-argument form when the result goes into a known ViewGroup.
   */
  @NonNull
  public static ActivityBlogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent with attachToRoot false, so the parent only supplies layout params for the root,
   * then attaches the root itself when attachToParent is true. A null parent with attachToParent
   * true throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityBlogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blog_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an ID is missing, a root already added to parent above stays
    // attached.
    return bind(root);
  }

  /**
   * Looks up each required child with findViewById, which searches rootView and its descendants,
   * and stops at the first null. The labelled block gives every failure one exit: break skips the
   * constructor call and falls through to the error path with id still set to the failing ID. A
   * view found with the wrong type fails earlier, with ClassCastException at the assignment,
   * because the generic findViewById result is cast to the local's type.
   */
  @NonNull
  public static ActivityBlogReleaseBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last assigned value survives the break and names the
    // lookup that just failed.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are missing. For example, if
      // both tvBlogCategoryName and tvTaskName are absent, only tvBlogCategoryName is named.
      id = R.id.tvBlogCategoryName;
      TextView tvBlogCategoryName = rootView.findViewById(id);
      if (tvBlogCategoryName == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.tvSelectTask;
      TextView tvSelectTask = rootView.findViewById(id);
      if (tvSelectTask == null) {
        break missingId;
      }

      id = R.id.etBlogTitle;
      EditText etBlogTitle = rootView.findViewById(id);
      if (etBlogTitle == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      SeekBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.llUploadState;
      LinearLayout llUploadState = rootView.findViewById(id);
      if (llUploadState == null) {
        break missingId;
      }

      id = R.id.llUploadProgress;
      LinearLayout llUploadProgress = rootView.findViewById(id);
      if (llUploadProgress == null) {
        break missingId;
      }

      id = R.id.llUploadFail;
      LinearLayout llUploadFail = rootView.findViewById(id);
      if (llUploadFail == null) {
        break missingId;
      }

      id = R.id.ivPlaIcon;
      ImageView ivPlaIcon = rootView.findViewById(id);
      if (ivPlaIcon == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = rootView.findViewById(id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.etBlogDesc;
      EditText etBlogDesc = rootView.findViewById(id);
      if (etBlogDesc == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      // The element with this ID must be a TaskCustomView or a subclass; any other view type
      // throws ClassCastException here instead of taking the missing-ID path.
      id = R.id.taskSelectView;
      TaskCustomView taskSelectView = rootView.findViewById(id);
      if (taskSelectView == null) {
        break missingId;
      }

      id = R.id.rlCoverLayout;
      RelativeLayout rlCoverLayout = rootView.findViewById(id);
      if (rlCoverLayout == null) {
        break missingId;
      }

      id = R.id.llSetUpCover;
      LinearLayout llSetUpCover = rootView.findViewById(id);
      if (llSetUpCover == null) {
        break missingId;
      }

      id = R.id.llSelectMore;
      LinearLayout llSelectMore = rootView.findViewById(id);
      if (llSelectMore == null) {
        break missingId;
      }

      id = R.id.tvDeleteTask;
      TextView tvDeleteTask = rootView.findViewById(id);
      if (tvDeleteTask == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryIcon;
      TextView tvBlogCategoryIcon = rootView.findViewById(id);
      if (tvBlogCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvSelectMore;
      TextView tvSelectMore = rootView.findViewById(id);
      if (tvSelectMore == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvBlogOriginal;
      TextView tvBlogOriginal = rootView.findViewById(id);
      if (tvBlogOriginal == null) {
        break missingId;
      }

      id = R.id.rlContribute;
      RelativeLayout rlContribute = rootView.findViewById(id);
      if (rlContribute == null) {
        break missingId;
      }

      id = R.id.tvBlogCategoryRight;
      TextView tvBlogCategoryRight = rootView.findViewById(id);
      if (tvBlogCategoryRight == null) {
        break missingId;
      }

      id = R.id.tvSelectMoreIcon;
      TextView tvSelectMoreIcon = rootView.findViewById(id);
      if (tvSelectMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvBlogOriginalIcon;
      TextView tvBlogOriginalIcon = rootView.findViewById(id);
      if (tvBlogOriginalIcon == null) {
        break missingId;
      }

      id = R.id.rlFailedTips;
      RelativeLayout rlFailedTips = rootView.findViewById(id);
      if (rlFailedTips == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      TextView tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvWordSum;
      TextView tvWordSum = rootView.findViewById(id);
      if (tvWordSum == null) {
        break missingId;
      }

      id = R.id.tvUploadAgain;
      TextView tvUploadAgain = rootView.findViewById(id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      id = R.id.tvAgreementAndPrivacy;
      TextView tvAgreementAndPrivacy = rootView.findViewById(id);
      if (tvAgreementAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRecompile;
      TextView tvRecompile = rootView.findViewById(id);
      if (tvRecompile == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // No type narrower than View is required, so any element type with this ID passes.
      id = R.id.tcUploadingText;
      View tcUploadingText = rootView.findViewById(id);
      if (tcUploadingText == null) {
        break missingId;
      }

      id = R.id.imRadio;
      ImageView imRadio = rootView.findViewById(id);
      if (imRadio == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null. The root is cast to
      // LinearLayout, so a layout whose top element is another type throws ClassCastException
      // here, after every child lookup has already passed.
      return new ActivityBlogReleaseBinding((LinearLayout) rootView, tvBlogCategoryName, tvTaskName, llTask, tvSelectTask, etBlogTitle, pbUpload, llUploadState, llUploadProgress, llUploadFail, ivPlaIcon, tvUploadProgress, etBlogDesc, switchView, taskSelectView, rlCoverLayout, llSetUpCover, llSelectMore, tvDeleteTask, tvBlogCategoryIcon, tvSelectMore, tvContribute, tvBlogOriginal, rlContribute, tvBlogCategoryRight, tvSelectMoreIcon, tvBlogOriginalIcon, rlFailedTips, tvRelease, ivVideoThumb, titleView, tvWordSum, tvUploadAgain, tvAgreementAndPrivacy, tvRecompile, progress, tcUploadingText, imRadio);
    }
    // Converts the numeric ID back into its full resource name, of the form package:id/entry, so
    // the message names the view; for example, a missing tvRecompile yields a message ending in
    // id/tvRecompile.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
