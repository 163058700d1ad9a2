/*
 * Binds the activity_garrivia_home_page layout, a screen built from an AppBarLayout with Toolbar,
 * blog header widgets, a TabMagicIndicator with a ViewPager, a LoadingView2 and a
 * SmartRefreshLayout. inflate builds the tree and delegates to bind. bind resolves all eighteen
 * children in a fixed order and passes them to the private constructor. The bound views are public
 * final fields, so callers read them directly; the root is reachable only through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.drabetro.client.view.BlogReleaseProgressView;
import com.drabetro.client.view.LoadingView2;
import com.drabetro.client.view.TabMagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGarriviaHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app bar, toolbar and title layout are separate fields, so code that changes one does not
   * change the others.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final BlogReleaseProgressView blogReleaseProgressView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final LoadingView2 loadingView;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final CircleImageView ivBlogAvatar;

  @NonNull
  public final TextView tvBlogName;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TabMagicIndicator tabIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  /**
   * This LinearLayout is a child found by its own ID, separate from rootView, even though both
   * share a type.
   */
  @NonNull
  public final LinearLayout llBlogInInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Eighteen parameters in a fixed order that bind's call must follow exactly. Several adjacent
   * ones are TextViews or ImageViews, so a reordering would compile and silently swap views.
   */
  private ActivityGarriviaHomePageBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull Toolbar toolbar, @NonNull TextView tvBlogTitle, @NonNull BlogReleaseProgressView blogReleaseProgressView, @NonNull TextView tvFollow, @NonNull LoadingView2 loadingView, @NonNull TextView tvWorksNum, @NonNull TextView tvFans, @NonNull CircleImageView ivBlogAvatar, @NonNull TextView tvBlogName, @NonNull TextView tvBlogDesc, @NonNull TabMagicIndicator tabIndicator, @NonNull ViewPager viewPager, @NonNull RelativeLayout rlTitleLayout, @NonNull LinearLayout llBlogInInfo, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.toolbar = toolbar;
    this.tvBlogTitle = tvBlogTitle;
    this.blogReleaseProgressView = blogReleaseProgressView;
    this.tvFollow = tvFollow;
    this.loadingView = loadingView;
    this.tvWorksNum = tvWorksNum;
    this.tvFans = tvFans;
    this.ivBlogAvatar = ivBlogAvatar;
    this.tvBlogName = tvBlogName;
    this.tvBlogDesc = tvBlogDesc;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.rlTitleLayout = rlTitleLayout;
    this.llBlogInInfo = llBlogInInfo;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarriviaHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarriviaHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag defers attaching; when attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_garrivia_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarriviaHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id, looks the view up, and breaks on null. The first missing ID
    // in this order is the one reported; for example, if both tvFans and ivMore were absent, only
    // tvFans would be named.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      TextView tvBlogTitle = rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.blogReleaseProgressView;
      BlogReleaseProgressView blogReleaseProgressView = rootView.findViewById(id);
      if (blogReleaseProgressView == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The declared type is LoadingView2, so the view under this ID must be that class or a
      // subclass; otherwise the assignment cast throws ClassCastException.
      LoadingView2 loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvWorksNum;
      TextView tvWorksNum = rootView.findViewById(id);
      if (tvWorksNum == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.ivBlogAvatar;
      // Requires a CircleImageView, not a plain ImageView, under this ID.
      CircleImageView ivBlogAvatar = rootView.findViewById(id);
      if (ivBlogAvatar == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = rootView.findViewById(id);
      if (tvBlogDesc == null) {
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

      id = R.id.rlTitleLayout;
      RelativeLayout rlTitleLayout = rootView.findViewById(id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.llBlogInInfo;
      LinearLayout llBlogInInfo = rootView.findViewById(id);
      if (llBlogInInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      // Reached only after all eighteen lookups returned non-null. The cast requires the layout
      // root itself to be a LinearLayout.
      return new ActivityGarriviaHomePageBinding((LinearLayout) rootView, appbarLayout, toolbar, tvBlogTitle, blogReleaseProgressView, tvFollow, loadingView, tvWorksNum, tvFans, ivBlogAvatar, tvBlogName, tvBlogDesc, tabIndicator, viewPager, rlTitleLayout, llBlogInInfo, ivBack, ivMore, smartRefreshLayout);
    }
    // Maps the numeric ID to its resource name so the NullPointerException names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
