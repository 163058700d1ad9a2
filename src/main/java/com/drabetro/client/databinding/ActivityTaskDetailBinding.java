/*
 * Binds the activity_task_detail layout: twelve views are found by ID and stored as public final
 * fields next to the LinearLayout root. They include a TitleView, a TabMagicIndicator, a
 * ViewPager, a LoadingView, several TextView fields and two ImageView fields. inflate creates the
 * tree detached, attaches it when asked and passes it to bind, the only place a binding is
 * constructed. A binding therefore has every field set or is never returned, since bind throws on
 * the first missing ID.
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
import androidx.viewpager.widget.ViewPager;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.TitleView;
import com.lorsatec.www.R;

public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTaskDetailTop;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvParticipantNumber;

  @NonNull
  public final TextView tvPhotographerWorks;

  @NonNull
  public final TextView tvWorksViews;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final ImageView ivTaskThumb;

  /**
   * Private so that instances come only from bind, which has already confirmed each argument is
   * non-null.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTaskDetailTop, @NonNull TitleView titleView, @NonNull TabMagicIndicator tabIndicator, @NonNull ViewPager viewPager, @NonNull LinearLayout llPublish, @NonNull LoadingView loadingView, @NonNull TextView tvTaskName, @NonNull TextView tvParticipantNumber, @NonNull TextView tvPhotographerWorks, @NonNull TextView tvWorksViews, @NonNull TextView tvBrief, @NonNull ImageView ivTaskThumb) {
    this.rootView = rootView;
    this.ivTaskDetailTop = ivTaskDetailTop;
    this.titleView = titleView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.llPublish = llPublish;
    this.loadingView = loadingView;
    this.tvTaskName = tvTaskName;
    this.tvParticipantNumber = tvParticipantNumber;
    this.tvPhotographerWorks = tvPhotographerWorks;
    this.tvWorksViews = tvWorksViews;
    this.tvBrief = tvBrief;
    this.ivTaskThumb = ivTaskThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root. When
    // attachToParent is true the root is added next, and a null parent there fails.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id naming that lookup. For example, if ivTaskDetailTop through viewPager are found but
    // llPublish is not, the message names llPublish.
    missingId: {
      id = R.id.ivTaskDetailTop;
      ImageView ivTaskDetailTop = rootView.findViewById(id);
      if (ivTaskDetailTop == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabMagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.llPublish;
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvParticipantNumber;
      TextView tvParticipantNumber = rootView.findViewById(id);
      if (tvParticipantNumber == null) {
        break missingId;
      }

      id = R.id.tvPhotographerWorks;
      TextView tvPhotographerWorks = rootView.findViewById(id);
      if (tvPhotographerWorks == null) {
        break missingId;
      }

      id = R.id.tvWorksViews;
      TextView tvWorksViews = rootView.findViewById(id);
      if (tvWorksViews == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.ivTaskThumb;
      ImageView ivTaskThumb = rootView.findViewById(id);
      if (ivTaskThumb == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. tvTaskName,
      // tvParticipantNumber, tvPhotographerWorks, tvWorksViews and tvBrief are all TextView, so
      // their order here must match the constructor's by position alone.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, ivTaskDetailTop, titleView, tabIndicator, viewPager, llPublish, loadingView, tvTaskName, tvParticipantNumber, tvPhotographerWorks, tvWorksViews, tvBrief, ivTaskThumb);
    }
    // getResourceName resolves the int back to its resource name so the exception message
    // identifies the view. The error is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
