/*
 * Holds typed references to the views of the fragment_short_video layout, so callers need no
 * repeated lookups. Both inflate overloads build the view tree from that layout and hand it to
 * bind. bind finds each of thirteen child views by id and passes them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The result
 * is either a complete binding or a NullPointerException naming the first missing id, so every
 * public field is non-null on any instance.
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
import androidx.viewpager2.widget.ViewPager2;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.CustomShortVideoRefreshHeader;
import com.drabetro.client.view.CustomRefreshFooter;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShortVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view passed to it to LinearLayout,
   * so this is the same object that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final TextView tvIconRejected;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final CustomShortVideoRefreshHeader smartRefreshLayoutHeader;

  @NonNull
  public final CustomRefreshFooter smartRefreshLayoutFooter;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvIconUnderReview;

  @NonNull
  public final TextView tvReasonMoreIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why all fields can
   * be declared non-null.
   */
  private FragmentShortVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSendComment, @NonNull ViewPager2 viewPager, @NonNull LinearLayout llRejected, @NonNull LinearLayout llUnderReview, @NonNull TextView tvIconRejected, @NonNull TextView tvRejectReason, @NonNull CustomShortVideoRefreshHeader smartRefreshLayoutHeader, @NonNull CustomRefreshFooter smartRefreshLayoutFooter, @NonNull LoadingView loadingView, @NonNull TextView tvIconUnderReview, @NonNull TextView tvReasonMoreIcon, @NonNull ImageView ivMore, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.tvSendComment = tvSendComment;
    this.viewPager = viewPager;
    this.llRejected = llRejected;
    this.llUnderReview = llUnderReview;
    this.tvIconRejected = tvIconRejected;
    this.tvRejectReason = tvRejectReason;
    this.smartRefreshLayoutHeader = smartRefreshLayoutHeader;
    this.smartRefreshLayoutFooter = smartRefreshLayoutFooter;
    this.loadingView = loadingView;
    this.tvIconUnderReview = tvIconUnderReview;
    this.tvReasonMoreIcon = tvReasonMoreIcon;
    this.ivMore = ivMore;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout params for, so layout_ attributes on
    // the layout's root are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams can be created from the XML. Attaching is left
    // to the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control leaves the block, it still holds
    // the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both viewPager and ivMore were
      // absent, the error would name viewPager only.
      id = R.id.tvSendComment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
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

      id = R.id.tvIconRejected;
      TextView tvIconRejected = rootView.findViewById(id);
      if (tvIconRejected == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      // The header and footer are searched for in the whole tree under rootView, not only inside
      // smartRefreshLayout.
      id = R.id.smartRefreshLayoutHeader;
      CustomShortVideoRefreshHeader smartRefreshLayoutHeader = rootView.findViewById(id);
      if (smartRefreshLayoutHeader == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayoutFooter;
      CustomRefreshFooter smartRefreshLayoutFooter = rootView.findViewById(id);
      if (smartRefreshLayoutFooter == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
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

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast also requires the passed root to
      // be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new FragmentShortVideoBinding((LinearLayout) rootView, tvSendComment, viewPager, llRejected, llUnderReview, tvIconRejected, tvRejectReason, smartRefreshLayoutHeader, smartRefreshLayoutFooter, loadingView, tvIconUnderReview, tvReasonMoreIcon, ivMore, smartRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
