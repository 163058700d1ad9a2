/*
 * Shows a titled web page and hides the loading view once web settings are applied. Its loadLink
 * does nothing, and back keys go straight to the base class.
 */
package com.drabetro.client.ui.link;

import android.view.KeyEvent;
import android.view.View;

import com.drabetro.client.databinding.ActivityStateBinding;

public class StateActivity extends BaseLinkActivity<ActivityStateBinding> {
    @Override
    public void initWebView() {
        webView = binding.webView;
    }

    @Override
    public void applyWebSettings() {
        super.applyWebSettings();
        binding.loadingView.setLoadSuccessLayout();
    }

    @Override
    public void loadLink(String url) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void initData() {
        super.initData();
        if (hideTitle) {
            binding.titleView.setVisibility(View.GONE);
        }
        String title = this.title;
        // The passed title is shown as is, even when it is empty.
        binding.titleView.setTitle(title);
    }
}
