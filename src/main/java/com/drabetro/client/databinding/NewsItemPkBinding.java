/*
 * Binds the nineteen child views of the news_item_pk layout to public typed fields, grouped as
 * left and right progress parts, titles, sums and section texts. inflate creates the layout and
 * passes its root to bind, while bind alone can wrap a root that was inflated elsewhere. bind
 * searches for each id in a fixed order and creates the object only when all are present, so a
 * caller holding an instance never sees a null field. The first id that is not found ends the
 * search with a NullPointerException naming that id, and the root must be a FrameLayout.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsatec.www.R;

public final class NewsItemPkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLeftProgress;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llPkResult;

  @NonNull
  public final LinearLayout llPkView;

  @NonNull
  public final LinearLayout llRightProgress;

  /**
   * The four progress fields are typed as plain View, so any widget with these ids passes the
   * check in bind without a class mismatch.
   */
  @NonNull
  public final View progressLeft;

  @NonNull
  public final View progressLeftInit;

  @NonNull
  public final View progressRight;

  @NonNull
  public final View progressRightInit;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvPkLeftSum;

  @NonNull
  public final TextView tvPkOneTitle;

  @NonNull
  public final TextView tvPkResultOneTitle;

  @NonNull
  public final TextView tvPkResultTwoTitle;

  @NonNull
  public final TextView tvPkRightSum;

  @NonNull
  public final TextView tvPkTwoTitle;

  @NonNull
  public final TextView tvSectionOne;

  @NonNull
  public final TextView tvSectionTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes views it has already checked, in this exact
   * order.
   */
  private NewsItemPkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLeftProgress,
      @NonNull LinearLayout llPk, @NonNull LinearLayout llPkResult, @NonNull LinearLayout llPkView,
      @NonNull LinearLayout llRightProgress, @NonNull View progressLeft,
      @NonNull View progressLeftInit, @NonNull View progressRight,
      @NonNull View progressRightInit, @NonNull TextView tvParticipate,
      @NonNull TextView tvPkLeftSum, @NonNull TextView tvPkOneTitle,
      @NonNull TextView tvPkResultOneTitle, @NonNull TextView tvPkResultTwoTitle,
      @NonNull TextView tvPkRightSum, @NonNull TextView tvPkTwoTitle,
      @NonNull TextView tvSectionOne, @NonNull TextView tvSectionTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLeftProgress = llLeftProgress;
    this.llPk = llPk;
    this.llPkResult = llPkResult;
    this.llPkView = llPkView;
    this.llRightProgress = llRightProgress;
    this.progressLeft = progressLeft;
    this.progressLeftInit = progressLeftInit;
    this.progressRight = progressRight;
    this.progressRightInit = progressRightInit;
    this.tvParticipate = tvParticipate;
    this.tvPkLeftSum = tvPkLeftSum;
    this.tvPkOneTitle = tvPkOneTitle;
    this.tvPkResultOneTitle = tvPkResultOneTitle;
    this.tvPkResultTwoTitle = tvPkResultTwoTitle;
    this.tvPkRightSum = tvPkRightSum;
    this.tvPkTwoTitle = tvPkTwoTitle;
    this.tvSectionOne = tvSectionOne;
    this.tvSectionTwo = tvSectionTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below so
    // bind always gets the new root itself.
    View root = inflater.inflate(R.layout.news_item_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPkBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both tvPkLeftSum and tvTitle
      // are missing, the error names tvPkLeftSum, because it is looked up first.
      id = R.id.llLeftProgress;
      LinearLayout llLeftProgress = rootView.findViewById(id);
      if (llLeftProgress == null) {
        break missingId;
      }

      id = R.id.llPk;
      LinearLayout llPk = rootView.findViewById(id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.llPkResult;
      LinearLayout llPkResult = rootView.findViewById(id);
      if (llPkResult == null) {
        break missingId;
      }

      id = R.id.llPkView;
      LinearLayout llPkView = rootView.findViewById(id);
      if (llPkView == null) {
        break missingId;
      }

      id = R.id.llRightProgress;
      LinearLayout llRightProgress = rootView.findViewById(id);
      if (llRightProgress == null) {
        break missingId;
      }

      // From here on the lookups assign to View, so only a missing id can stop them, not the class
      // of the widget found.
      id = R.id.progressLeft;
      View progressLeft = rootView.findViewById(id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressLeftInit;
      View progressLeftInit = rootView.findViewById(id);
      if (progressLeftInit == null) {
        break missingId;
      }

      id = R.id.progressRight;
      View progressRight = rootView.findViewById(id);
      if (progressRight == null) {
        break missingId;
      }

      id = R.id.progressRightInit;
      View progressRightInit = rootView.findViewById(id);
      if (progressRightInit == null) {
        break missingId;
      }

      // The TextView lookups throw ClassCastException on assignment if a view with the id exists
      // but is not a TextView.
      id = R.id.tvParticipate;
      TextView tvParticipate = rootView.findViewById(id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tvPkLeftSum;
      TextView tvPkLeftSum = rootView.findViewById(id);
      if (tvPkLeftSum == null) {
        break missingId;
      }

      id = R.id.tvPkOneTitle;
      TextView tvPkOneTitle = rootView.findViewById(id);
      if (tvPkOneTitle == null) {
        break missingId;
      }

      id = R.id.tvPkResultOneTitle;
      TextView tvPkResultOneTitle = rootView.findViewById(id);
      if (tvPkResultOneTitle == null) {
        break missingId;
      }

      id = R.id.tvPkResultTwoTitle;
      TextView tvPkResultTwoTitle = rootView.findViewById(id);
      if (tvPkResultTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvPkRightSum;
      TextView tvPkRightSum = rootView.findViewById(id);
      if (tvPkRightSum == null) {
        break missingId;
      }

      id = R.id.tvPkTwoTitle;
      TextView tvPkTwoTitle = rootView.findViewById(id);
      if (tvPkTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionOne;
      TextView tvSectionOne = rootView.findViewById(id);
      if (tvSectionOne == null) {
        break missingId;
      }

      id = R.id.tvSectionTwo;
      TextView tvSectionTwo = rootView.findViewById(id);
      if (tvSectionTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views; the cast fails if the
      // layout's top element is not a FrameLayout.
      return new NewsItemPkBinding((FrameLayout) rootView, llLeftProgress, llPk, llPkResult,
          llPkView, llRightProgress, progressLeft, progressLeftInit, progressRight,
          progressRightInit, tvParticipate, tvPkLeftSum, tvPkOneTitle, tvPkResultOneTitle,
          tvPkResultTwoTitle, tvPkRightSum, tvPkTwoTitle, tvSectionOne, tvSectionTwo, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the name in the message
    // matches the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
