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

import d.c.a.l.n.k_2;
import d.c.a.r.d_2;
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

import k.b.a.c_2;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLinkActivity<VB extends ViewBinding> extends BaseActivity<VB> implements JsBridge.ContentCallback {
    public static final String TAG = BaseLinkActivity.class.getSimpleName();
    public String linkUrl;
    public String title;
    public boolean isLive;
    public JsBridge mediaBridge;
    public WebView webView;
    public BrowserChromeClient chromeClient;
    public String contentType;
    public String thumb;
    public String linkType;
    public String shareLink;
    public ShareParams shareParams;
    public String postId;
    public boolean hideTitle;
    public long startTime;
    public String referer;
    public String origin;
    public String extra;
    public Dialog progressDialog;

    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void initView() {
        c_2.b().j(this);
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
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
        initWebView();
        if (webView != null) {
            WebViewSettings.setWebViewSetting(webView, true);
            mediaBridge = new JsBridge(activity, webView);
            mediaBridge.listener = this;
            webView.addJavascriptInterface(mediaBridge, "MediaClient");
            webView.setWebViewClient(new BrowserWebViewClient(this));
            chromeClient = new BrowserChromeClient(this) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress >= 100) {
                        applyWebSettings();
                    }
                }
            };
            chromeClient.titleListener = new TitleListener() {};
            webView.setWebChromeClient(chromeClient);
        }

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LinkSaveResultCallback(this));
    }

    @Override
    public void applyStatusBarStyle() {
        if (NightModeUtil.isDark(activity)) {
            d.m.a.g_2 bar = d.m.a.g_2.n(this);
            bar.l(false, 0.2f);
            bar.l.f = true;
            bar.g(true);
            bar.l.r = false;
            bar.e();
        } else {
            d.m.a.g_2 bar = d.m.a.g_2.n(this);
            bar.l(true, 0.2f);
            bar.l.f = true;
            bar.g(true);
            bar.l.r = false;
            bar.e();
        }
    }

    public abstract void initWebView();

    public abstract void loadLink(String url);

    public final void saveImage(String url) {
        progressDialog.show();
        d.c.a.g_2 request = (d.c.a.g_2) d.c.a.b_2.h(this).b().F(url).f(k_2.a);
        d.c.a.p.m.c_2 target = new d.c.a.p.m.c_2() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable d.c.a.p.n.b_2 transition) {
                Bitmap bitmap = (Bitmap) resource;
                progressDialog.dismiss();
                BitmapUtil.saveAlbum(activity, bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                progressDialog.dismiss();
                CustomToastUtils.show(activity, R.string.save_fail);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                progressDialog.dismiss();
                CustomToastUtils.show(activity, R.string.save_fail);
            }
        };

        request.D(target, null, request, d_2.a);
    }

    public void applyWebSettings() {
        if (mediaBridge.userInfoRequested) {
            mediaBridge.sendUserInfo();
        }
        mediaBridge.setFontSize(FontUtils.getFontSize(activity));
        mediaBridge.setLdMode(NightModeUtil.isDark(activity) ? "dark" : "light");
    }

    @Override
    public void accept(String data) {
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
        c_2.b().l(this);
        if (isLive) {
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
        if (OrderStatusHelper.getOrderFinish()) {
            c_2.b().f(new CloseEntity(true));
        }
        return super.onKeyDown(keyCode, event);
    }

    @k.b.a.k_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null) return;
        if (event.loggedIn) {
            if (mediaBridge != null) {
                mediaBridge.sendUserInfo();
            }
        }
    }

    @k.b.a.k_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEvent event) {
        if (event == null) return;
        if (mediaBridge != null) {
            mediaBridge.sendLoginStatus(true);
        }
    }

    @Override
    public void initData() {
        if (webView != null) {
            if (!TextUtils.isEmpty(referer) && referer.equals("1")) {
                Map<String, String> mapHeader = new HashMap<>();
                mapHeader.put("Referer", origin);
                webView.loadUrl(linkUrl, mapHeader);
            } else {
                webView.loadUrl(linkUrl);
            }
            webView.setOnLongClickListener(new LinkLongClickListener(this));
        }
    }
}
