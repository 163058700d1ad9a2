/*
 * Hosts a web page for a link inside a WebView that a subclass supplies. initView reads the intent
 * extras, lets initWebView create the WebView, then wires the JavaScript bridge, the web clients
 * and a permission launcher. initData loads the URL, optionally with a Referer header. Page
 * messages reach accept, which builds share parameters. EventBus login events push state back to
 * the page. onDestroy reports live viewing time and destroys the WebView. initData needs the
 * webView that initView set.
 */
package com.drabetro.client.ui.link;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.CloseEntity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.BitmapUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.Helper.OrderStatusHelper;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.common.FontUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.NightModeUtil;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.api.TaskApi;
import app.api.TaskSubscriber;
import app.bridge.JsBridge;
import app.event.EmptyEvent;
import app.event.LoginEvent;
import app.link.LinkLongClickListener;
import app.link.LinkSaveResultCallback;
import d.d.a.browser.BrowserChromeClient;
import d.d.a.browser.BrowserWebViewClient;
import d.d.a.browser.TitleListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the WebView through initWebView and the load step through loadLink; accept
 * comes from JsBridge.ContentCallback.
 */
public abstract class BaseLinkActivity<VB extends ViewBinding> extends BaseActivity<VB> implements JsBridge.ContentCallback {
    public static final String TAG = BaseLinkActivity.class.getSimpleName();
    public String linkUrl;
    public String title;
    public boolean isLive;
    public JsBridge mediaBridge;
    public WebView webView;
    public BrowserChromeClient chromeClient;
    public String contentType;
    /**
     * accept declares its own local thumb, so shared thumbnails come from the page, not from this
     * intent extra.
     */
    public String thumb;
    public String linkType;
    public String shareLink;
    /**
     * Null until the page sends a valid jsSettingShare message through accept; each valid message
     * replaces it.
     */
    public ShareParams shareParams;
    public String postId;
    public boolean hideTitle;
    /**
     * Set only for live pages; onDestroy turns it into a viewing duration.
     */
    public long startTime;
    public String referer;
    public String origin;
    public String extra;
    public Dialog progressDialog;

    /**
     * Registered at the end of initView; its result goes to LinkSaveResultCallback.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Hands the page's title to the activity (loadLink), through BrowserChromeClient.
     */
    public static class LinkActivityTitleListener extends TitleListener {
        public final BaseLinkActivity activity;

        public LinkActivityTitleListener(BaseLinkActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void initView() {
        // Registration enables the onMessageEvent subscribers below and is matched by the
        // unregister in onDestroy, so the bus holds no reference to a finished activity.
        EventBus.getDefault().register(this);
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
        // Without an intent every field keeps its default of null or false.
        if (getIntent() != null) {
            linkUrl = getIntent().getStringExtra("linkUrl");
            title = getIntent().getStringExtra("title");
            hideTitle = getIntent().getBooleanExtra("hideTitle", false);
            isLive = getIntent().getBooleanExtra("isLive", false);
            contentType = getIntent().getStringExtra("contentType");
            thumb = getIntent().getStringExtra("thumb");
            linkType = getIntent().getStringExtra("linkType");
            shareLink = getIntent().getStringExtra("shareLink");
            postId = getIntent().getStringExtra("postId");
            referer = getIntent().getStringExtra("referer");
            origin = getIntent().getStringExtra("origin");
        }
        if (isLive) {
            startTime = System.currentTimeMillis();
        }
        // initWebView must assign webView; if it stays null, the bridge and the clients are
        // skipped, mediaBridge stays null and initData loads nothing.
        initWebView();
        if (webView != null) {
            WebViewSettings.setWebViewSetting(webView, true);
            mediaBridge = new JsBridge(activity, webView);
            mediaBridge.listener = this;
            // The page reaches the bridge as the JavaScript object MediaClient.
            webView.addJavascriptInterface(mediaBridge, "MediaClient");
            webView.setWebViewClient(new BrowserWebViewClient(this));
            chromeClient = new BrowserChromeClient(this) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Each time a load reports full progress, user info, font size and light or
                    // dark mode are pushed to the page again.
                    if (newProgress >= 100) {
                        applyWebSettings();
                    }
                }
            };
            chromeClient.titleListener = new LinkActivityTitleListener(this);
            webView.setWebChromeClient(chromeClient);
        }

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LinkSaveResultCallback(this));
    }

    @Override
    public void applyStatusBarStyle() {
        // The two branches differ only in the statusBarDarkFont flag: light icons on a dark theme,
        // dark icons on a light one.
        if (NightModeUtil.isDark(activity)) {
            com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
            bar.statusBarDarkFont(false, 0.2f);
            bar.fullScreen(true);
            bar.fitsSystemWindows(true);
            bar.navigationBarEnable(false);
            bar.init();
        } else {
            com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
            bar.statusBarDarkFont(true, 0.2f);
            bar.fullScreen(true);
            bar.fitsSystemWindows(true);
            bar.navigationBarEnable(false);
            bar.init();
        }
    }

    /**
     * Must set webView; it runs inside initView before the bridge is attached.
     */
    public abstract void initWebView();

    public abstract void loadLink(String url);

    public final void saveImage(String url) {
        // Shows the progress dialog, fetches the URL as a bitmap through Glide with full disk
        // caching and saves it to the album; every outcome dismisses the dialog.
        progressDialog.show();
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
        com.bumptech.glide.request.target.CustomTarget target = new com.bumptech.glide.request.target.CustomTarget() {
            // finished separates a clear after success or failure from a clear before either, so
            // onLoadCleared reports failure only when neither callback ran.
            private boolean finished = false;

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                finished = true;
                Bitmap bitmap = (Bitmap) resource;
                progressDialog.dismiss();
                BitmapUtil.saveAlbum(activity, bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                finished = true;
                progressDialog.dismiss();
                CustomToastUtils.show(activity, R.string.save_fail);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                progressDialog.dismiss();
                if (!finished) {
                    CustomToastUtils.show(activity, R.string.save_fail);
                }
            }
        };

        request.into(target);
    }

    public void applyWebSettings() {
        // mediaBridge is set here because this is called only from the chrome client created
        // alongside it. User info is resent only if the page asked for it earlier.
        if (mediaBridge.userInfoRequested) {
            mediaBridge.sendUserInfo();
        }
        mediaBridge.setFontSize(FontUtils.getFontSize(activity));
        mediaBridge.setLdMode(NightModeUtil.isDark(activity) ? "dark" : "light");
    }

    @Override
    public void accept(String data) {
        // Only jsSettingShare with non-empty title, url and thumb builds shareParams, and des may
        // be empty. Example:
        // {"funcType":"jsSettingShare","param":{"title":"A","url":"u","thumb":"t"}} gives title A
        // and a null description. Malformed JSON, or a missing param when funcType matches, is
        // caught and logged, and shareParams stays unchanged.
        String typeString = "jsSettingShare";
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            JSONObject paramJson = jsonObject.getJSONObject("param");
            String funcType = jsonObject.getString("funcType");
            if (!typeString.equals(funcType)) {
                return;
            }
            String shareTitle = paramJson.getString("title");
            String url = paramJson.getString("url");
            String des = paramJson.getString("des");
            String thumb = paramJson.getString("thumb");
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(thumb) && !TextUtils.isEmpty(shareTitle)) {
                shareParams = new ShareParams.Builder()
                        .desc(des)
                        .shareUrl(url)
                        .title(shareTitle)
                        .thumb(thumb)
                        .hidePosterBtn(false)
                        .hasReportBtn(ReportHelper.showReportBtn(contentType))
                        .id(postId)
                        .contentType(contentType)
                        .build();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (isLive) {
            // Whole seconds since initView, truncated: 125,900 ms becomes 125, sent as
            // {"duration":125} to the live task endpoint with a null listener.
            long time = (System.currentTimeMillis() - startTime) / 1000;
            TaskApi taskApi = TaskApi.getInstance(activity);
            JSONObject durationJson = new JSONObject();
            durationJson.put("duration", time);
            CloudBlobRequest.getInstance().postJsonData("/peony/v1/taskcenter/live", durationJson.toJSONString(), String.class, new TaskSubscriber(taskApi, taskApi.context, null));
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back: when the order-finished flag is set it posts
        // CloseEntity(true), and normal key handling still runs.
        if (OrderStatusHelper.getOrderFinish()) {
            EventBus.getDefault().post(new CloseEntity(true));
        }
        return super.onKeyDown(keyCode, event);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null) return;
        // Only a logged-in event pushes user info, and mediaBridge is null when no WebView was
        // created.
        if (event.loggedIn) {
            if (mediaBridge != null) {
                mediaBridge.sendUserInfo();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent event) {
        if (event == null) return;
        // Any EmptyEvent tells the page the user is logged in.
        if (mediaBridge != null) {
            mediaBridge.sendLoginStatus(true);
        }
    }

    @Override
    public void initData() {
        if (webView != null) {
            // When referer is "1", the page loads with a Referer header set to the origin extra;
            // any other value, or none, loads without extra headers.
            if (!TextUtils.isEmpty(referer) && referer.equals("1")) {
                Map<String, String> mapHeader = new HashMap<>();
                mapHeader.put("Referer", origin);
                webView.loadUrl(linkUrl, mapHeader);
            } else {
                webView.loadUrl(linkUrl);
            }
            // Long presses go to LinkLongClickListener, which is given this activity.
            webView.setOnLongClickListener(new LinkLongClickListener(this));
        }
    }
}
