/*
 * Shows a web page from a URL passed in the fragment arguments inside a WebView, and lets the page
 * talk to the app through a JsBridge exposed as "MediaClient". initPresenter reads the arguments,
 * registers for login events and builds the web clients, and loadData then attaches those clients
 * to the view and starts the load, so initPresenter has to run first. Page completion, load errors
 * and SSL errors all lead into updateUi, which sends font size, theme and user info to the page
 * and ends the loading state. When the view is destroyed, a logged-in reader's time on an article
 * is reported, and the event subscription and WebView are released.
 */
package com.drabetro.client.ui.link;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.databinding.FragmentLinkBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.BitmapUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.api.TaskApi;
import d.d.a.browser.BrowserChromeClient;
import d.d.a.browser.BrowserWebViewClient;
import d.d.a.browser.PageEventListener;
import app.event.LoginEvent;
import app.bridge.JsBridge;
import app.link.FragmentLongClickListener;
import app.link.FragmentSaveResultCallback;
import app.link.LoadSuccessRunnable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkFragment extends BaseFragment<FragmentLinkBinding> {
    public WebView webView;
    public String linkUrl;
    public JsBridge jsBridge;
    public BrowserWebViewClient webViewClient;
    public BrowserChromeClient webChromeClient;
    public boolean hasTop;
    public int menuLevel;
    public boolean showTopGap;
    public Dialog progressDialog;
    public ActivityResultLauncher<String> permissionLauncher;
    public NewsDetailEntity newsDetail;
    public String pageType;
    /**
     * Set once the read duration has been sent, so later passes through onDestroyView on this
     * instance do not report again.
     */
    public boolean statsReported = false;
    /**
     * Taken when the fragment object is built, so the reported duration counts from construction,
     * not from when the page finished loading.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * Copied into webViewClient.pageListener in initPresenter, so a value assigned after that call
     * never reaches the client.
     */
    public PageEventListener webClientConfig;

    @Override
    public void refreshContent() {
        // Null until loadData runs, so a refresh that comes earlier does nothing.
        if (webView != null)
            webView.reload();
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public final void saveImage(String imageUrl) {
        // progressDialog is created in initPresenter, so this method can only be used after that
        // call.
        progressDialog.show();
        Glide.with(this).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(new CustomTarget<Bitmap>() {
            // Tells a clear that follows a finished load apart from a clear that cuts a load
            // short.
            private boolean finished = false;

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                finished = true;
                Bitmap bitmap = resource;
                progressDialog.dismiss();
                BitmapUtil.saveAlbum(hostActivity, bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                finished = true;
                progressDialog.dismiss();
                CustomToastUtils.show(hostActivity, R.string.save_fail);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // The dialog is dismissed whichever way the request ends; the failure toast
                // appears only when neither onResourceReady nor onLoadFailed ran first.
                progressDialog.dismiss();
                if (!finished) {
                    CustomToastUtils.show(hostActivity, R.string.save_fail);
                }
            }
        });
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Called on full progress, on load errors and on SSL errors, so it can run more than once for
     * a single page.
     */
    public void updateUi() {
        // User info is pushed only if the page has already asked for it.
        if (jsBridge.userInfoRequested) {
            jsBridge.sendUserInfo();
        }
        jsBridge.setFontSize(FontUtils.getFontSize(hostActivity));
        jsBridge.setLdMode(NightModeUtil.isDark(hostActivity) ? "dark" : "light");
        if (NightModeUtil.isDark(hostActivity)){
            // In dark mode the switch to the success layout waits 300 ms, while light mode
            // switches at once.
            new Handler(Looper.getMainLooper()).postDelayed(new LoadSuccessRunnable(this), 300);

        }else {
            binding.loadingView.setLoadSuccessLayout();
        }
        runDelayed();
    }

    @Override
    public void loadData() {
        loadMenuData(false, null);
        webView = binding.webView;
        jsBridge = new JsBridge(hostActivity,webView);
        // The interface registered below lets page scripts call jsBridge under the name
        // "MediaClient".
        WebViewSettings.setWebViewSetting(webView, true);
        jsBridge = new JsBridge(hostActivity, webView);
        webView.addJavascriptInterface(jsBridge, "MediaClient");
        // These clients are built in initPresenter; if they were still null here, the WebView
        // would run without the overrides defined there.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(linkUrl);
        webView.setOnLongClickListener(new FragmentLongClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 判断是否登录，上报阅读时长信息
        if (AccountUtils.isLogin(hostActivity)) {
            if (newsDetail != null && "article".equals(newsDetail.contentType) && !statsReported) {
                long endTime = System.currentTimeMillis();
                // Integer division truncates to whole seconds; for example, 95,400 ms gives 95.
                long readDuration = (endTime - startTime) / 1000;
                if (newsDetail != null) {
                    TaskApi.getInstance(hostActivity.getApplicationContext())
                            .reportReadDuration("", newsDetail.mp, readDuration, newsDetail.postId, null);
                    statsReported = true;
                }
            }
        }
        // Matches the register call in initPresenter, so a destroyed view no longer receives login
        // events.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.destroy();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null) return;
        // Logout events are ignored; after a login the page gets the user info and a true login
        // status.
        if (event.loggedIn) {
            if (jsBridge != null) {
                jsBridge.sendUserInfo();
                jsBridge.sendLoginStatus(true);
            }
        }
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuLevel = bundle.getInt("menuLevel", 0);
            linkUrl = bundle.getString("linkUrl");
            hasTop = bundle.getBoolean("hasTop");
            // Null when the key is missing, and then the read-duration report is skipped.
            newsDetail = (NewsDetailEntity) bundle.getSerializable("NewsDetailEntity");
            showTopGap = bundle.getBoolean("topGap", false);
        }
        progressDialog = DialogUtils.getInstance(hostActivity).createProgressDialog(null);
        webChromeClient = new BrowserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress of 100 or more is treated as a finished load.
                if (newProgress >= 100) {
                    LinkFragment.this.updateUi();
                }
            }
        };
        webViewClient = new BrowserWebViewClient(hostActivity) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LinkFragment.this.updateUi();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load, and updateUi still runs so the loading
                // view does not stay on screen.
                handler.cancel();
                LinkFragment.this.updateUi();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = super.shouldOverrideUrlLoading(view, url);
                return result;
            }

        };
        webViewClient.pageListener = webClientConfig;
        // The permission result is passed to FragmentSaveResultCallback with this fragment.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FragmentSaveResultCallback(this));
    }

    @Override
    public void initView() {

        binding.loadingView.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground));
        ((RelativeLayout.LayoutParams)binding.topGap.getLayoutParams()).height = StatusBarHelper.getStatusBarHeight(hostActivity);
        binding.topGap.setVisibility(this.showTopGap ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.headerBgView.getLayoutParams();
        MenuEntity menuEntity = this.menuEntity;
        int height;
        // Header height has three cases: isShowMain 0 hides it with height 0; isShowMain 1 uses
        // header plus status bar; otherwise, or with no menuEntity, the two-row navigation height
        // is added. For example, with a header of 150 px and a status bar of 60 px, the second
        // case gives 210 px.
        if (menuEntity != null && menuEntity.isShowMain == 0) {
            height = 0;
        } else if (menuEntity != null && menuEntity.isShowMain == 1) {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
            height = UIUtil.getHeaderViewHeight(hostActivity) + statusBarHeight;
        } else {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
            height = UIUtil.getHeaderViewHeight(hostActivity) + statusBarHeight + UIUtil.getTwoRowNavigationHeight(hostActivity);
        }
        // For a first-level menu the header covers only the status bar, whatever the case above
        // chose.
        params.height = menuLevel == 1 ? StatusBarHelper.getStatusBarHeight(hostActivity) : height;
        binding.headerBgView.setLayoutParams(params);

        if (hasTop) {
            binding.headerBgView.setVisibility(View.VISIBLE);
        } else {
            binding.headerBgView.setVisibility(View.GONE);
        }
        // A first-level menu always shows the header, even when hasTop is false, and its layout
        // background is black in dark mode and white otherwise.
        if (menuLevel == 1) {
            binding.rlLayout.setBackgroundColor(NightModeUtil.isDark(hostActivity) ? ContextCompat.getColor(this.hostActivity, R.color.ff000000)
                    : ContextCompat.getColor(this.hostActivity, R.color.ffffffff));
            binding.headerBgView.setVisibility(View.VISIBLE);
        }
    }

}
