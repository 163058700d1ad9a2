/*
 * Cancels the signed-in account after re-checking an SMS code and the password. On startup it
 * reads the stored mobile number, shows it in a hint, starts a countdown and requests a type-6
 * verification code for that number. Both input watchers go through updateInputState, which
 * enables the cancel button only when code and password are both filled. cancelAccount posts the
 * digested password and the code, the reply arrives in onCancelAccountResult, and onDestroy stops
 * the countdown.
 */
package com.drabetro.client.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.databinding.ActivityCancelAccountBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.HMacSHA256Utils;
import com.drabetro.common.FontUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import app.api.AuthClient;
import app.api.LoginResultSubscriber;
import app.login.CancelPasswordClearListener;
import app.login.CancelCodeClearListener;
import app.login.SendCodeListener;
import app.login.CancelAccountCallback;
import app.login.CancelAccountCountDownTimer;

public class CancelAccountActivity extends LoginModuleActivity<ActivityCancelAccountBinding> {
    public static final int DEFAULT_OPERATOR = 0;
    /**
     * Created and started in initData, then cancelled and cleared in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Read once in initView, before initData uses it for the hint and the code request.
     */
    public String mobile;

    @Override
    public void initView() {
        super.initView();
        mobile = AccountUtils.getMobile(activity);
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(this, binding.tvSMSCodeIcon, R.color.primaryText,
                R.string.txt_icon_captcha);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordIcon, R.color.primaryText,
                R.string.txt_icon_retrieve_password);
        FontUtils.setDefaultTextIcon(this, binding.tvCodeClean, R.color.closeBtnColor,
                R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordClean,
                R.color.closeBtnColor, R.string.txt_icon_close);
        // authentication_hint takes mobile as its format argument.
        String hint = String.format(getString(R.string.authentication_hint), mobile);
        binding.tvCancelAccountHint.setText(hint);

        binding.tvCodeClean.setOnClickListener(new CancelCodeClearListener(this));
        binding.tvCodeSendBtn.setOnClickListener(new SendCodeListener(this));
        binding.tvPasswordClean
                .setOnClickListener(new CancelPasswordClearListener(this));
        binding.etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change in either field re-checks both fields, so the button always reflects
                // the pair.
                updateInputState(CancelAccountActivity.this, binding.tvCodeClean,
                        binding.etCodeInput.getText().toString());
            }
        });
        binding.etPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateInputState(CancelAccountActivity.this, binding.tvPasswordClean,
                        binding.etPasswordInput.getText().toString());
            }
        });
        // The countdown runs for 60100 ms with a tick every 1000 ms, and the first code is
        // requested right away without a tap on the send button.
        countDownTimer = new CancelAccountCountDownTimer(this, 60100L, 1000L);
        countDownTimer.start();
        ((LoginPresent) presenter).sendVerifyCode(6, mobile);

    }

    /**
     * Shared by both watchers: cleanView is visible only for non-empty text, and the cancel button
     * is enabled and restyled only when neither field is empty, so code "123456" with an empty
     * password keeps it disabled.
     */
    public static void updateInputState(CancelAccountActivity activity, TextView cleanView, String text) {
        if (TextUtils.isEmpty(text)) {
            cleanView.setVisibility(View.GONE);
        } else {
            cleanView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(((ActivityCancelAccountBinding) activity.binding).etCodeInput.getText())
                || TextUtils.isEmpty(((ActivityCancelAccountBinding) activity.binding).etPasswordInput.getText())) {
            ((ActivityCancelAccountBinding) activity.binding).tvCancelAccountBtn
                    .setBackgroundResource(R.drawable.login_btn_bg);
            ((ActivityCancelAccountBinding) activity.binding).tvCancelAccountBtn.setEnabled(false);
        } else {
            ((ActivityCancelAccountBinding) activity.binding).tvCancelAccountBtn
                    .setBackgroundResource(R.drawable.login_btn_bg_enable);
            ((ActivityCancelAccountBinding) activity.binding).tvCancelAccountBtn.setEnabled(true);
        }
    }

    /**
     * Disabling leaves the label as it is; enabling also relabels the button with the send-again
     * text.
     */
    public static void setCodeSendEnabled(CancelAccountActivity activity, boolean enable) {
        ((ActivityCancelAccountBinding) activity.binding).tvCodeSendBtn.setEnabled(enable);
        if (enable) {
            ((ActivityCancelAccountBinding) activity.binding).tvCodeSendBtn
                    .setText(activity.getString(R.string.verify_code_send_again));
        }
    }

    /**
     * setResult(-1) is Activity.RESULT_OK for the caller, and stored user info is cleared before
     * the screen finishes.
     */
    @Override
    public void onCancelAccountResult(boolean result, String message) {
        if (result) {
            CustomToastUtils.show(activity, R.string.cancel_account_success);
            setResult(-1);
            AccountUtils.clearUserInfo(activity);
            finish();
        } else {
            CustomToastUtils.show(activity, message);
        }
    }

    /**
     * Shows the progress dialog through the presenter's view, then posts {password, code} to the
     * cancel endpoint; LoginResultSubscriber hands the reply to CancelAccountCallback, which holds
     * the presenter.
     */
    public void cancelAccount(View view) {
        String password = binding.etPasswordInput.getText().toString();
        String code = binding.etCodeInput.getText().toString();
        LoginPresent loginPresent = (LoginPresent) presenter;
        loginPresent.view.onConfirm();
        // The password is only sent as an HMAC-SHA256 digest
        String encryptedPassword = HMacSHA256Utils.hmacSHA256("HMAC_KEY_PLACEHOLDER", password);
        AuthClient repository = loginPresent.repository;
        CancelAccountCallback callback = new CancelAccountCallback(loginPresent);
        JSONObject object = new JSONObject();
        object.put("password", encryptedPassword);
        object.put("code", code);
        CloudBlobRequest.getInstance()
                .postJsonData("/peony/v1/account/cancel", object.toJSONString(), String.class,
                        new LoginResultSubscriber(repository, CloudBlobApplication.context, callback));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from reaching this activity's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
