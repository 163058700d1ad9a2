/*
 * Binds the blog home page layout to typed view fields. inflate creates the view tree; bind finds
 * each required child by id and hands them all to the private constructor. Only bind builds a
 * binding, so every public field is non-null once you hold one, and getRoot returns the outer
 * LinearLayout. The lookups run in field order, and the first id not found stops the scan and
 * throws with that id's resource name.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.view.CustomRefreshHeader;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBlogHomePageBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvBlogName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final View maskView;

  @NonNull
  public final CircleImageView ivBlogAvatar;

  /**
   * A second LoadingView, looked up under its own id, separate from loadingView above; the layout
   * must contain both.
   */
  @NonNull
  public final LoadingView contentLoadingView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvWorksNum;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TextView tvApplicationInstitutionAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  /**
   * Looked up separately from refreshHeader, so the layout must contain both views under their own
   * ids.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlogHomePageBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull TextView tvBlogName, @NonNull NestedScrollView scrollView, @NonNull TextView tvBlogTitle, @NonNull ImageView ivTopBg, @NonNull View maskView, @NonNull CircleImageView ivBlogAvatar, @NonNull LoadingView contentLoadingView, @NonNull TextView tvAttention, @NonNull TextView tvWorksNum, @NonNull TextView tvFans, @NonNull TextView tvLike, @NonNull TextView tvIntegral, @NonNull TextView tvBlogDesc, @NonNull TextView tvApplicationInstitutionAccount, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitleLayout, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvBlogName = tvBlogName;
    this.scrollView = scrollView;
    this.tvBlogTitle = tvBlogTitle;
    this.ivTopBg = ivTopBg;
    this.maskView = maskView;
    this.ivBlogAvatar = ivBlogAvatar;
    this.contentLoadingView = contentLoadingView;
    this.tvAttention = tvAttention;
    this.tvWorksNum = tvWorksNum;
    this.tvFans = tvFans;
    this.tvLike = tvLike;
    this.tvIntegral = tvIntegral;
    this.tvBlogDesc = tvBlogDesc;
    this.tvApplicationInstitutionAccount = tvApplicationInstitutionAccount;
    this.recyclerView = recyclerView;
    this.rlTitleLayout = rlTitleLayout;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view by hand, so bind runs on the new
    // root either way. With attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_blog_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogHomePageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.loadingView;
      // findViewById searches the whole subtree, so each child can sit at any depth under
      // rootView.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvBlogName;
      TextView tvBlogName = rootView.findViewById(id);
      if (tvBlogName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      TextView tvBlogTitle = rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.ivBlogAvatar;
      CircleImageView ivBlogAvatar = rootView.findViewById(id);
      if (ivBlogAvatar == null) {
        break missingId;
      }

      id = R.id.contentLoadingView;
      LoadingView contentLoadingView = rootView.findViewById(id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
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

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = rootView.findViewById(id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tvApplicationInstitutionAccount;
      TextView tvApplicationInstitutionAccount = rootView.findViewById(id);
      if (tvApplicationInstitutionAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTitleLayout;
      RelativeLayout rlTitleLayout = rootView.findViewById(id);
      if (rlTitleLayout == null) {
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

      id = R.id.refreshHeader;
      CustomRefreshHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBlogHomePageBinding((LinearLayout) rootView, loadingView, tvBlogName, scrollView, tvBlogTitle, ivTopBg, maskView, ivBlogAvatar, contentLoadingView, tvAttention, tvWorksNum, tvFans, tvLike, tvIntegral, tvBlogDesc, tvApplicationInstitutionAccount, recyclerView, rlTitleLayout, ivBack, ivMore, refreshHeader, refreshLayout);
    }
    // getResourceName turns the int id into its package:type/name text for the message. For
    // example, when the tvFans view is absent, the text ends in id/tvFans.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partially bound: either every view was found and returned above, or this
    // exception reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
