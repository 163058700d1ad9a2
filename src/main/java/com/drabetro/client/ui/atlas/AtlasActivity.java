/*
 * Shows a picture gallery manuscript. Each gallery image is a page in a ViewPager, with an
 * "n/total" counter, a collapsible description, like and collect icons and bottom bars that depend
 * on review status. initView reads DetailParams and picks the Datura or empty endpoint paths.
 * initData wires the listeners and asks ManuscriptDetailPresenter for the detail. onDetailLoaded
 * then fills the adapter, counters, icons and status bars. After that, onPageSelected rebuilds the
 * description for each page, and onLikeResult and onCollectResult flip the stored flags.
 * newsDetail and payloads are null until the first successful load, and every later handler reads
 * them.
 */
package com.drabetro.client.ui.atlas;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.ActivityAtlasBinding;
import com.drabetro.client.utils.Helper.UnfoldTextViewHelper;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.atlas.AtlasCollectClickListener;
import app.atlas.AtlasCommentClickListener;
import app.atlas.AtlasCommentDialogClickListener;
import app.atlas.AtlasLikeClickListener;
import app.atlas.AtlasRejectClickListener;
import app.atlas.AtlasRejectReasonClickListener;
import app.atlas.AtlasRetryClickListener;
import app.atlas.AtlasShareClickListener;
import app.atlas.ManuscriptDetailView;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 图集详情页
 */
public class AtlasActivity extends BaseMvpActivity<IBasePresenter, ActivityAtlasBinding> implements ViewPager.OnPageChangeListener, ManuscriptDetailView {

  public DetailParams detailParams;
  /**
   * The loaded detail. The like and collect handlers flip its isLiked and isCollection flags in
   * place, so the icons follow this object.
   */
  public NewsDetailEntity newsDetail;

  public PhotoViewPagerAdapter adapter;
  /**
   * The detail's gallery list. The same reference is handed to the adapter, so both index the same
   * images.
   */
  public List<PayLoad> payloads;

  /**
   * The text currently shown in tvDesc: a base description plus the approver names, one per line.
   */
  public String description = "";
  /**
   * Cached by onDetailLoaded so onPageSelected can append the same approver lines to every page's
   * description.
   */
  public String firstApprover = "";
  public String finalApprover = "";

  /**
   * Set in initView. When a path is empty, setStar and setCollection in the presenter fall back to
   * their default endpoints chosen by isDatura.
   */
  public String contentPath;
  public String collectionPath;
  public String starPath;

  @Override
  public void initView() {
    super.initView();
    Intent intent = getIntent();
    if (intent != null) {
      detailParams = (DetailParams) intent.getSerializableExtra("DetailParams");
    }
    if (detailParams == null) finish();
    if (detailParams.isDatura) {
      contentPath = "/datura/v1/content";
      collectionPath = "/datura/v1/collection";
      starPath = "/datura/v1/star";
    } else {
      contentPath = "";
      collectionPath = "";
      starPath = "";
    }
  }

  @Override
  public void applyStatusBarStyle() {
    //设置沉浸式状态栏
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarDarkFont(false, 0.2f);
    BarParams barParams = immersionBar.getBarParams();
    barParams.fullScreen = true;
    barParams.navigationBarEnable = false;
    immersionBar.init();
  }

  @Override
  public IBasePresenter createPresenter() {
    return new ManuscriptDetailPresenter(activity);
  }

  @Override
  public void onPageSelected(int position) {
    PayLoad payload = payloads.get(position);
    binding.tvCurrentSize.setText(String.valueOf(position + 1));
    if (detailParams.isMp) {
      description = (newsDetail != null && !TextUtils.isEmpty(newsDetail.brief)) ? newsDetail.brief : "";
    } else {
      description = (payload != null && !TextUtils.isEmpty(payload.description)) ? payload.description : "";
    }
    if (!TextUtils.isEmpty(firstApprover)) {
      if (!TextUtils.isEmpty(description)) {
        description = description + "\n" + firstApprover;
      } else {
        description = description + firstApprover;
      }
    }
    if (!TextUtils.isEmpty(finalApprover)) {
      if (!TextUtils.isEmpty(description)) {
        description = description + "\n" + finalApprover;
      } else {
        description = description + finalApprover;
      }
    }
    updateRetractView(description, true);
  }

  /**
   * The boolean returned by getRetractContent decides whether the open/close toggle is visible.
   * With first set, the view is forced into the collapsed form: the toggle is labelled open and
   * sits over the end of tvDesc's last line. Without first, and only while the toggle is visible,
   * the current label picks the direction. The open label expands to the full span text and moves
   * the toggle below tvDesc. Any other label collapses it again. Passing 0 to addRule drops the
   * opposite placement rule so the two layouts never mix.
   */
  public final void updateRetractView(String description, boolean first) {
    if (UnfoldTextViewHelper.getInstance(this).getRetractContent(binding.tvDesc, description)) {
      binding.tvRetract.setVisibility(View.VISIBLE);
    } else {
      binding.tvRetract.setVisibility(View.GONE);
    }
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvRetract.getLayoutParams();
    if (first) {
      UnfoldTextViewHelper.getInstance(activity).getRetractContent(binding.tvDesc, description);
      binding.tvRetract.setText(R.string.open);
      layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
      layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tvDesc);
      layoutParams.addRule(RelativeLayout.BELOW, 0);
    } else {
      if (binding.tvRetract.getVisibility() == View.VISIBLE) {
        if (getString(R.string.open).equals(binding.tvRetract.getText())) {
          UnfoldTextViewHelper.getInstance(activity).setSpan(binding.tvDesc, description);
          binding.tvRetract.setText(R.string.pack_up);
          layoutParams.addRule(RelativeLayout.BELOW, R.id.tvDesc);
          layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
          layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        } else {
          UnfoldTextViewHelper.getInstance(activity).getRetractContent(binding.tvDesc, description);
          binding.tvRetract.setText(R.string.open);
          layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.tvDesc);
          layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tvDesc);
          layoutParams.addRule(RelativeLayout.BELOW, 0);
        }
      }
    }
  }

  @Override
  public void onLikeResult(boolean result, TaskTip taskTip) {
    if (result) {
      newsDetail.isLiked = !newsDetail.isLiked;
    }
    binding.ivLike.setImageResource(newsDetail.isLiked ? R.mipmap.icon_liked : R.mipmap.icon_like);
  }

  @Override
  public void onCollectResult(boolean result, TaskTip taskTip) {
    if (result) {
      newsDetail.isCollection = !newsDetail.isCollection;
    }
    binding.ivCollect.setImageResource(newsDetail.isCollection ? R.mipmap.icon_collected : R.mipmap.icon_collect);
  }


  @Override
  public void onDetailLoaded(int resultCode, NewsDetailEntity detail) {
    if (detail == null) return;
    // The share listener gets this detail directly, so sharing uses the freshly loaded data.
    binding.titleView.getMoreView().setOnClickListener(new AtlasShareClickListener(this, detail));
    //获取图集对应的信息然后绑定数据
    this.newsDetail = detail;
    payloads = this.newsDetail.gallery;
    adapter = new PhotoViewPagerAdapter(activity, payloads);
    binding.photoViewPager.setAdapter(adapter);
    binding.tvAtlasTitle.setText(detail.title);
    // Paired with tvCurrentSize, so a five-image gallery first reads "1" and "/5".
    binding.tvTotalSize.setText("/" + payloads.size());
    //描述
    if (detailParams.isMp) {
      description = (newsDetail != null && !TextUtils.isEmpty(newsDetail.brief)) ? newsDetail.brief : "";
    } else {
      description = (payloads != null && !payloads.isEmpty() && payloads.get(0) != null && !TextUtils.isEmpty(payloads.get(0).description)) ? payloads.get(0).description : "";
    }
    if (!TextUtils.isEmpty(newsDetail.first_approver)) {
      firstApprover = newsDetail.first_approver;
      if (!TextUtils.isEmpty(description)) {
        description = description + "\n" + firstApprover;
      } else {
        description = description + firstApprover;
      }
    }
    if (!TextUtils.isEmpty(newsDetail.final_approver)) {
      finalApprover = newsDetail.final_approver;
      if (!TextUtils.isEmpty(description)) {
        description = description + "\n" + finalApprover;
      } else {
        description = description + finalApprover;
      }
    }

    updateRetractView(description, true);
    //设置描述信息,判断是否包含"展开"按钮.
    if (UnfoldTextViewHelper.getInstance(this).getRetractContent(binding.tvDesc, description)) {
      binding.tvRetract.setVisibility(View.VISIBLE);
    } else {
      binding.tvRetract.setVisibility(View.GONE);
    }

    //设置当前图
    binding.tvCurrentSize.setText(String.valueOf(1));
    binding.ivLike.setImageResource(newsDetail.isLiked ? R.mipmap.icon_liked : R.mipmap.icon_like);
    binding.ivCollect.setImageResource(newsDetail.isCollection ? R.mipmap.icon_collected : R.mipmap.icon_collect);

    FontUtils.setDefaultTextIcon(activity, binding.tvCommentIcon, R.color.white, R.string.txt_icon_news_comment);
    //设置评论信息
    if (detail.enableComment) {
      binding.tvSendComment.setText(getString(R.string.send_comment));
    } else {
      binding.tvSendComment.setText(getString(R.string.comment_close));
    }
    // A zero count hides the badge instead of showing 0.
    if (detail.commentCount == 0) {
      binding.tvCommentCount.setVisibility(View.GONE);
    } else {
      binding.tvCommentCount.setVisibility(View.VISIBLE);
      binding.tvCommentCount.setText(Common.friendlyPv(detail.commentCount));
    }

    //判断审核类型
    int status = detail.status;
    if (1 == status) {//审核通过样式
      ImageView moreView = binding.titleView.getMoreView();
      moreView.setVisibility(View.VISIBLE);
      moreView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
      binding.llComment.setVisibility(View.VISIBLE);
      binding.llUnderReview.setVisibility(View.GONE);
      binding.llRejected.setVisibility(View.GONE);
      binding.tvSendComment.setEnabled(true);
    } else if (0 == status) {//审核中样式
      FontUtils.setDefaultTextIcon(activity, binding.tvIconUnderReview, R.color.white, R.string.txt_icon_history);
      binding.llUnderReview.setVisibility(View.VISIBLE);
      binding.llRejected.setVisibility(View.GONE);
      binding.llComment.setVisibility(View.GONE);
      // The under-review and rejected styles make like and collect INVISIBLE rather than GONE, so
      // the top row keeps its layout.
      binding.ivLike.setVisibility(View.INVISIBLE);
      binding.ivCollect.setVisibility(View.INVISIBLE);
    } else if (2 == status) {//未通过样式
      binding.tvRejectReason.setText(getString(R.string.contribute_rejected));
      FontUtils.setDefaultTextIcon(this, binding.tvIconRejected, R.color.white, R.string.txt_icon_x);
      FontUtils.setDefaultTextIcon(activity, binding.tvReasonMoreIcon, R.color.white, R.string.txt_icon_right);
      binding.llRejected.setVisibility(View.VISIBLE);
      binding.llUnderReview.setVisibility(View.GONE);
      binding.llComment.setVisibility(View.GONE);
      binding.ivLike.setVisibility(View.INVISIBLE);
      binding.ivCollect.setVisibility(View.INVISIBLE);
      // The reject text and the arrow icon each get their own listener, both built with the loaded
      // detail.
      binding.tvRejectReason.setOnClickListener(new AtlasRejectClickListener(this, detail));
      binding.tvReasonMoreIcon.setOnClickListener(new AtlasRejectReasonClickListener(this, detail));
    } else {//其他状态按审核通过样式显示
      ImageView moreView = binding.titleView.getMoreView();
      moreView.setVisibility(View.VISIBLE);
      moreView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
      binding.llComment.setVisibility(View.VISIBLE);
      binding.llUnderReview.setVisibility(View.GONE);
      binding.llRejected.setVisibility(View.GONE);
      binding.tvSendComment.setEnabled(true);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void initData() {
    // The immersive style draws under the status bar. rlLikeCollect is therefore pushed down by
    // the status bar height so the like and collect icons stay tappable.
    binding.titleView.setThemeColor(R.color.white);
    //页面切换监听
    binding.photoViewPager.setOnPageChangeListener(this);

    binding.rlLikeCollect.setVisibility(View.VISIBLE);
    ((RelativeLayout.LayoutParams) binding.rlLikeCollect.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(this);
    binding.ivLike.setOnClickListener(new AtlasLikeClickListener(this));
    binding.ivCollect.setOnClickListener(new AtlasCollectClickListener(this));
    //请求图集数据
    ((ManuscriptDetailContract.IManuscriptDetailPresenter) presenter).loadDetail(contentPath, detailParams.isMp, detailParams.postId, detailParams.contentType);

    //评论
    binding.tvSendComment.setEnabled(false);//禁用评论 审核通过后启用
    // tvRetract uses AtlasRetryClickListener as its tap handler, which presumably drives
    // updateRetractView without first set.
    binding.tvSendComment.setOnClickListener(new AtlasCommentClickListener(this));
    binding.tvCommentIcon.setOnClickListener(new AtlasCommentDialogClickListener(this));
    binding.tvRetract.setOnClickListener(new AtlasRetryClickListener(this));
  }
}
