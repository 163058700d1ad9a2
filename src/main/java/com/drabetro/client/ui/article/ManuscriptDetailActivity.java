/*
 * Shows one manuscript as a web page hosted in a LinkFragment. initView reads the DetailParams
 * extra and picks the content path. initData, which relies on both having been set by initView,
 * installs the retry listener and asks the presenter to load the detail. The presenter answers
 * through onDetailLoaded, which either shows an empty state or puts a fresh LinkFragment into the
 * container with the detail's link. The back key first walks back through that fragment's page
 * history before leaving the screen.
 */
package com.drabetro.client.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.ActivityArticleDetailBinding;
import com.drabetro.client.ui.atlas.ManuscriptDetailContract;
import com.drabetro.client.ui.atlas.ManuscriptDetailPresenter;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.NightModeUtil;
import com.lorsatec.www.R;

import app.manuscript.ui.ManuscriptLoadClickListener;
import app.atlas.ManuscriptDetailView;
import d.d.a.browser.PageEventListener;
import com.gyf.immersionbar.ImmersionBar;

public class ManuscriptDetailActivity extends BaseMvpActivity<IBasePresenter, ActivityArticleDetailBinding> implements ManuscriptDetailView {

  /**
   * Taken from the "DetailParams" extra. It supplies isDatura for the path choice and isMp, postId
   * and contentType for the detail request.
   */
  public DetailParams detailParams;
  /**
   * Stays null until a detail has loaded, which is why onKeyDown checks it before asking about
   * page history.
   */
  public LinkFragment linkFragment;

  /**
   * 内容接口路径，Datura 稿件使用单独的路径
   */
  public String contentPath = "";

  public static final int NO_FLAG = 0;

  /**
   * The body's page events: BrowserWebViewClient opens its web links in a LinkActivity.
   */
  public static class DetailPageListener extends PageEventListener {
    public final ManuscriptDetailActivity activity;

    public DetailPageListener(ManuscriptDetailActivity activity) {
      this.activity = activity;
    }
  }

  @Override
  public void initView() {
    super.initView();
    Intent intent = getIntent();
    if (intent != null) {
      // The extra is read back with a cast, so the sender must put a DetailParams object under
      // exactly this key.
      detailParams = (DetailParams) intent.getSerializableExtra("DetailParams");
    }
    if (detailParams == null) finish();

    // Datura manuscripts get their own content endpoint. Other manuscripts pass an empty path to
    // loadContent unchanged.
    if (detailParams.isDatura) {
      contentPath = "/datura/v1/content";
    } else {
      contentPath = "";
    }
  }

  @Override
  public void applyStatusBarStyle() {
    //设置沉浸式状态栏，夜间模式使用浅色状态栏文字
    if (NightModeUtil.isDark(activity)) {
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.statusBarDarkFont(false, 0.2f);
      immersionBar.fullScreen(true);
      immersionBar.fitsSystemWindows(true);
      immersionBar.navigationBarEnable(false);
      immersionBar.init();
    } else {
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.statusBarDarkFont(true, 0.2f);
      immersionBar.fullScreen(true);
      immersionBar.fitsSystemWindows(true);
      immersionBar.navigationBarEnable(false);
      immersionBar.init();
    }
  }

  @Override
  public IBasePresenter createPresenter() {
    return new ManuscriptDetailPresenter(activity);
  }

  @Override
  public void onDetailLoaded(int resultCode, NewsDetailEntity detail) {
    if (detail == null) {
      binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
      return;
    }
    binding.loadingView.setLoadSuccessLayout();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    linkFragment = new LinkFragment();
    // Attached before the transaction runs, so the fragment already has its page listener when it
    // starts loading.
    linkFragment.webClientConfig = new DetailPageListener(this);

    Bundle bundle = new Bundle();
    bundle.putString("linkUrl", detail.contentLink);
    bundle.putSerializable("NewsDetailEntity", detail);
    linkFragment.setArguments(bundle);
    transaction.replace(R.id.container, linkFragment);
    // Runs the transaction right away, and does not throw if the result arrives after the activity
    // has saved its state.
    transaction.commitNowAllowingStateLoss();
  }

  @Override
  public void onLikeResult(boolean result, TaskTip taskTip) {

  }

  @Override
  public void onCollectResult(boolean result, TaskTip taskTip) {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed only when the embedded page has history to pop. Otherwise the default key
    // handling runs.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if (linkFragment != null && linkFragment.canGoBack()) {
        linkFragment.goBack();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }


  @Override
  public void initData() {
    // Tapping the loading view retries through ManuscriptLoadClickListener. The request below uses
    // contentPath and detailParams, both prepared in initView.
    binding.loadingView.setLoadClickListener(new ManuscriptLoadClickListener(this));
    binding.loadingView.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
    //请求稿件详情数据
    ((ManuscriptDetailContract.IManuscriptDetailPresenter) presenter).loadDetail(contentPath, detailParams.isMp, detailParams.postId, detailParams.contentType);
  }
}
