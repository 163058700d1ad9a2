/*
 * Shows the privacy agreement in the web view inherited from BaseLinkActivity, behind a loading
 * overlay. In dark mode the overlay switches to its success layout through a
 * PrivacyLoadSuccessTask posted to the main thread 500 ms later; otherwise it switches at once.
 * loadLink is overridden with an empty body, so link requests sent to this activity load nothing.
 */
package com.drabetro.client.ui.mine;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.ActivityPrivacyBinding;
import com.drabetro.client.ui.link.BaseLinkActivity;
import com.drabetro.common.NightModeUtil;
import com.lorsatec.www.R;

import app.mine.PrivacyLoadSuccessTask;

/**
 * Shows the privacy agreement page
 */
public class PrivacyActivity extends BaseLinkActivity<ActivityPrivacyBinding> {

    @Override
    public void initWebView() {
        webView = binding.webView;
        binding.loadingView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
        binding.loadingView.setLoadingLayout();
    }

    @Override
    public void applyWebSettings() {
        super.applyWebSettings();
        if (NightModeUtil.isDark(activity)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PrivacyLoadSuccessTask(this), 500L);
        } else {
            binding.loadingView.setLoadSuccessLayout();
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleView.setTitle(title);
    }

    @Override
    public void loadLink(String link) {
    }
}
