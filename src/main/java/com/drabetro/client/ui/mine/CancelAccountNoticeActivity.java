/*
 * Shows the account-cancellation notice page: it sets the title, loads the cancellation policy
 * into a WebView and hands the "has read" button to a click listener. initView prepares an intent
 * for CancelAccountActivity and a result launcher with a callback that holds this activity, both
 * in public fields.
 */
package com.drabetro.client.ui.mine;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityCancelAccountNoticeBinding;
import com.drabetro.client.ui.login.CancelAccountActivity;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.utils.WebViewSettings;
import com.lorsatec.www.R;

import app.mine.CancelAccountClickListener;
import app.mine.CancelAccountResultCallback;

/**
 * 注销账号
 */
public class CancelAccountNoticeActivity extends BaseActivity<ActivityCancelAccountNoticeBinding> {

    public Intent cancelAccountIntent;
    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void initView() {
        cancelAccountIntent = new Intent(activity, CancelAccountActivity.class);
        // AndroidX only allows registerForActivityResult before the activity is started, so the
        // launcher is registered during setup and not on a click.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CancelAccountResultCallback(this));
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.account_cancellation);
        binding.tvHasReadNotice.setOnClickListener(new CancelAccountClickListener(this));
        WebViewSettings.setWebViewSetting(binding.webView, false);
        // The page host comes from SwitchServerUtils.getH5Domain, so the policy page follows
        // whichever server is selected; only the path is fixed.
        binding.webView.loadUrl(SwitchServerUtils.getH5Domain(activity) + "/davmu/agreement/cancellation_policy");
    }

}
