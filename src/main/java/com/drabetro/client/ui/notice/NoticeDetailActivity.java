/*
 * Shows one system notice in a web view. initView reads the SystemNoticeInfo from the launching
 * intent's "SystemNoticeInfo" extra. initData then loads its contentLink, applies title settings
 * and registers this activity as the media bridge listener. initData depends on notice, so
 * initView must run first. When the bridge calls accept, a NoticeDetailLoader is posted to the UI
 * thread, but only while both the web view and the notice exist.
 */
package com.drabetro.client.ui.notice;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.databinding.ActivityNoticeDetailBinding;
import com.drabetro.client.ui.link.BaseLinkActivity;

import app.notice.NoticeDetailLoader;
import app.bridge.JsBridge;

/**
 * 系统消息详情页
 */
public class NoticeDetailActivity extends BaseLinkActivity<ActivityNoticeDetailBinding> implements JsBridge.ContentCallback {
    public static final String TAG = NoticeDetailActivity.class.getSimpleName();
    public SystemNoticeInfo notice;

    @Override
    public void initView() {
        super.initView();
        notice = (SystemNoticeInfo) getIntent().getSerializableExtra("SystemNoticeInfo");
    }

    @Override
    public void initWebView() {
        // Points the base class's webView field at the layout's web view, so later base-class
        // steps use this view.
        webView = binding.webView;
    }

    @Override
    public void applyWebSettings() {
        super.applyWebSettings();
        // The loading view switches to its success layout as soon as settings are applied, not
        // when the page finishes loading.
        binding.loadingView.setLoadSuccessLayout();
    }

    @Override
    public void loadLink(String link) {
        // The link is used as the title only when no title was supplied.
        if (TextUtils.isEmpty(title)) {
            binding.titleView.setTitle(link);
        }
    }

    @Override
    public void accept(String s) {
        if (webView == null || notice == null) {
            return;
        }
        // Bridge calls may arrive off the main thread, so the loader is posted to the UI thread.
        runOnUiThread(new NoticeDetailLoader(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        webView.loadUrl(notice.contentLink);
        // Hides the title bar when the hideTitle flag is set.
        if (hideTitle) {
            binding.titleView.setVisibility(View.GONE);
        }
        binding.titleView.setTitle(title);
        if (webView == null) {
            return;
        }
        if (mediaBridge != null) {
            mediaBridge.listener = this;
        }
    }
}
