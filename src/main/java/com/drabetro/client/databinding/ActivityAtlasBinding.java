/*
 * Binds the activity_atlas layout: a LinearLayout root with two ImageViews, three LinearLayouts, a
 * PhotoViewPager, a RelativeLayout, a TitleView and thirteen TextViews. inflate builds the view
 * tree and passes it to bind. bind resolves all twenty-one children by id in a fixed order, and it
 * either returns a binding with every field set or throws naming the first id it could not find.
 * Fields are final and set only through the private constructor, so after bind succeeds callers
 * can use them without null checks.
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

import com.drabetro.client.view.PhotoViewPager;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityAtlasBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final PhotoViewPager photoViewPager;

  @NonNull
  public final RelativeLayout rlLikeCollect;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAtlasTitle;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentIcon;

  @NonNull
  public final TextView tvCurrentSize;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIconRejected;

  @NonNull
  public final TextView tvIconUnderReview;

  @NonNull
  public final TextView tvReasonMoreIcon;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRetract;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvUnderReview;

  /**
   * The constructor is private, so bind is the only way to create an instance. Thirteen parameters
   * share the TextView type, so the argument order in bind must match this list exactly. Otherwise
   * views are swapped between fields, and the code still compiles.
   */
  private ActivityAtlasBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull LinearLayout llComment, @NonNull LinearLayout llRejected,
      @NonNull LinearLayout llUnderReview, @NonNull PhotoViewPager photoViewPager,
      @NonNull RelativeLayout rlLikeCollect, @NonNull TitleView titleView,
      @NonNull TextView tvAtlasTitle, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentIcon, @NonNull TextView tvCurrentSize, @NonNull TextView tvDesc,
      @NonNull TextView tvIconRejected, @NonNull TextView tvIconUnderReview,
      @NonNull TextView tvReasonMoreIcon, @NonNull TextView tvRejectReason,
      @NonNull TextView tvRetract, @NonNull TextView tvSendComment, @NonNull TextView tvTotalSize,
      @NonNull TextView tvUnderReview) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llRejected = llRejected;
    this.llUnderReview = llUnderReview;
    this.photoViewPager = photoViewPager;
    this.rlLikeCollect = rlLikeCollect;
    this.titleView = titleView;
    this.tvAtlasTitle = tvAtlasTitle;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentIcon = tvCommentIcon;
    this.tvCurrentSize = tvCurrentSize;
    this.tvDesc = tvDesc;
    this.tvIconRejected = tvIconRejected;
    this.tvIconUnderReview = tvIconUnderReview;
    this.tvReasonMoreIcon = tvReasonMoreIcon;
    this.tvRejectReason = tvRejectReason;
    this.tvRetract = tvRetract;
    this.tvSendComment = tvSendComment;
    this.tvTotalSize = tvTotalSize;
    this.tvUnderReview = tvUnderReview;
  }

  /**
   * This method returns the same LinearLayout that bind received. It is not the parent passed to
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so layout params declared on the layout's root element
   * are not applied to the returned view.
   */
  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params.
    // It is added below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout lacking any expected id fails here
    // rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Only the first absent view in this sequence is reported. Views after it are never looked
      // up, so moving steps changes which id a broken layout reports.
      id = R.id.ivCollect;
      // findViewById is generic, so if a view with this id has another class, a ClassCastException
      // is thrown at this assignment rather than taking the null branch.
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llRejected;
      LinearLayout llRejected = rootView.findViewById(id);
      if (llRejected == null) {
        break missingId;
      }

      id = R.id.llUnderReview;
      LinearLayout llUnderReview = rootView.findViewById(id);
      if (llUnderReview == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      // The same holds for the custom view types: the view found for this id must be a
      // PhotoViewPager or a subclass of it.
      PhotoViewPager photoViewPager = rootView.findViewById(id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.rlLikeCollect;
      RelativeLayout rlLikeCollect = rootView.findViewById(id);
      if (rlLikeCollect == null) {
        break missingId;
      }

      id = R.id.titleView;
      // TitleView is also a custom class, and the same type rule applies to it.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAtlasTitle;
      TextView tvAtlasTitle = rootView.findViewById(id);
      if (tvAtlasTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentIcon;
      TextView tvCommentIcon = rootView.findViewById(id);
      if (tvCommentIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentSize;
      TextView tvCurrentSize = rootView.findViewById(id);
      if (tvCurrentSize == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIconRejected;
      TextView tvIconRejected = rootView.findViewById(id);
      if (tvIconRejected == null) {
        break missingId;
      }

      id = R.id.tvIconUnderReview;
      TextView tvIconUnderReview = rootView.findViewById(id);
      if (tvIconUnderReview == null) {
        break missingId;
      }

      id = R.id.tvReasonMoreIcon;
      TextView tvReasonMoreIcon = rootView.findViewById(id);
      if (tvReasonMoreIcon == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvRetract;
      TextView tvRetract = rootView.findViewById(id);
      if (tvRetract == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = rootView.findViewById(id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.tvUnderReview;
      TextView tvUnderReview = rootView.findViewById(id);
      if (tvUnderReview == null) {
        break missingId;
      }

      // This is reached only after all twenty-one lookups succeed. The root must be a LinearLayout
      // or the cast throws. Arguments follow the constructor order, which must be kept in step
      // with it.
      return new ActivityAtlasBinding((LinearLayout) rootView, ivCollect, ivLike, llComment,
          llRejected, llUnderReview, photoViewPager, rlLikeCollect, titleView, tvAtlasTitle,
          tvCommentCount, tvCommentIcon, tvCurrentSize, tvDesc, tvIconRejected, tvIconUnderReview,
          tvReasonMoreIcon, tvRejectReason, tvRetract, tvSendComment, tvTotalSize, tvUnderReview);
    }
    // id still holds the value assigned just before the failed lookup. It is turned into its
    // resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
