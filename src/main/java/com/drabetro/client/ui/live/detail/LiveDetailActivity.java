/*
 * Shows a web page passed in by intent inside the binding's WebView and bridges the signed-in
 * state into that page. initView reads the intent extras and registers with EventBus; initData
 * then sets up the title bar, share button and WebView clients, loads the URL and registers a
 * "loginRequest" JavaScript handler. When the user is signed in, at start or later through a
 * LoginEvent, requestLogin asks LiveDetailPresenter for a token, and showDetail passes that token
 * to the page. The back key and the title-bar back button first step back through the WebView's
 * history and only then close the screen.
 */
package com.drabetro.client.ui.live.detail;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.databinding.ActivityLiveDetailBinding;
import com.drabetro.client.utils.AccountUtils;
import com.lorsatec.www.R;

import app.live.detail.EmptyReturnValue;
import app.live.detail.LiveDetailContract;
import app.live.detail.LiveDetailView;
import app.live.detail.LiveRefreshFunction;
import app.live.detail.ShareClickListener;
import app.event.LoginEvent;
import d.d.a.browser.BrowserChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailActivity extends BaseMvpActivity<IBasePresenter, ActivityLiveDetailBinding> implements LiveDetailView, View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to an empty string when the extra is absent or empty, so loadUrl in initData gets a
     * non-null value whenever an intent is present.
     */
    public String linkUrl;
    public String title;
    public String thumb;
    public String contentType;
    public String postId;

    @Override
    public IBasePresenter createPresenter() {
        // requestLogin casts this presenter to LiveDetailContract, so it must implement that
        // interface.
        return new LiveDetailPresenter(activity);
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; without it this activity would keep receiving
        // LoginEvent after it is destroyed.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            linkUrl = getIntent().getStringExtra("linkUrl");
            if (TextUtils.isEmpty(linkUrl)) {
                linkUrl = "";
            }
            title = getIntent().getStringExtra("title");
            thumb = getIntent().getStringExtra("thumb");
            contentType = getIntent().getStringExtra("contentType");
            postId = getIntent().getStringExtra("postId");
        }
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(title);
        binding.titleView.setOnBackBtnClickListener(this);
        ImageView shareView = binding.titleView.getMoreView();
        shareView.setVisibility(View.VISIBLE);
        shareView.setOnClickListener(new ShareClickListener(this));
        // Returning the default result from shouldOverrideUrlLoading keeps link clicks loading
        // inside this WebView rather than handing them to another app.
        WebViewClient webClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        binding.webView.setWebViewClient(webClient);
        BrowserChromeClient webChromeClient = new BrowserChromeClient(activity) {
        };
        binding.webView.setWebChromeClient(webChromeClient);
        // The page load, the "onLimitedMode" call and the handler registration run in this order
        // on every initData.
        binding.webView.loadUrl(linkUrl);
        binding.webView.callJsFunction("onLimitedMode");
        binding.webView.register("loginRequest", new LiveRefreshFunction(this));
        // A user who is already signed in gets a token request at once; a user who is not waits
        // until onMessageEvent sees a LoginEvent with loggedIn set.
        if (AccountUtils.isLogin(activity)) {
            requestLogin();
        }
    }

    public final void requestLogin() {
        // With no presenter, no request is sent and the page never receives a token.
        if (presenter != null) {
            ((LiveDetailContract) presenter).loadData();
        }
    }

    @Override
    public void showDetail(String token) {
        CloudBlobApplication application = (CloudBlobApplication) getApplication();
        JSONObject jsonObject = new JSONObject();
        // The page receives a single argument shaped like {"token": token} through
        // "onTokenInject".
        jsonObject.put("token", token);
        Object[] objects = new Object[]{jsonObject};
        binding.webView.callJsFunction("onTokenInject", objects, EmptyReturnValue.INSTANCE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                // Goes back one page in the WebView if it can; finish runs only when there is no
                // web history left.
                if (!handleBackPressed()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (binding!=null){
            // Removes the JavaScript handler registered in initData; the null check covers a
            // binding that was never created.
            binding.webView.unRegister("loginRequest");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 拦截back键
        // The key is consumed only when the WebView actually went back; otherwise the default back
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when it moved the WebView back one history entry, so callers know whether
     * the back action was used up.
     */
    public final boolean handleBackPressed() {
        if (binding!= null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread, so the presenter request starts from the UI thread; logged-out
     * and null events change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        if (loginEvent.loggedIn) {
            //登录成功，刷新
            requestLogin();
        }
    }

    @Override
    public void onCancel() {

    }
}
