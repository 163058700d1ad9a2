/*
 * Screen for setting a new password with an SMS code for the number passed in the "phoneNum"
 * extra; the "isModify" extra switches the title between modify and retrieve wording. Both field
 * watchers call refreshFinishButton, which enables the finish button once the code and password
 * fields both have text. Clicks go to listener objects given this activity. A
 * RetrievePasswordCountDownTimer is started at the end of initData and cancelled in onDestroy, and
 * setCodeSendEnabled toggles the send button. The reset reply arrives in onPasswordResetResult,
 * which closes the screen on success.
 */
package com.drabetro.client.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.drabetro.client.databinding.ActivityRetrievePasswordBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import app.login.ClearCodeClickListener;
import app.login.ClearPasswordClickListener;
import app.login.HideKeyboardClickListener;
import app.login.ResetPasswordClickListener;
import app.login.RetrievePasswordCountDownTimer;
import app.login.SendCodeClickListener;

public class RetrievePasswordActivity extends LoginModuleActivity<ActivityRetrievePasswordBinding> {
    public String phoneNumber;
    /**
     * Kept so onDestroy can cancel it. It is null before initData runs and after the screen is
     * destroyed.
     */
    public CountDownTimer countDownTimer;
    public boolean isModify;
    public static final int DEFAULT_STATE = 0x000;

    /**
     * The clear icon follows only the field that changed, while the button check rereads both
     * fields. There is no length or format check, so a one-digit code and a one-character password
     * already enable the button.
     */
    public static void refreshFinishButton(RetrievePasswordActivity activity, TextView cleanCodeView, String inputValue) {
        if (TextUtils.isEmpty(inputValue)) {
            cleanCodeView.setVisibility(View.GONE);

        } else {
            cleanCodeView.setVisibility(View.VISIBLE);
        }

        boolean isLoginBtnEnable = !TextUtils.isEmpty(activity.binding.etCodeInput.getText()) && !TextUtils.isEmpty(activity.binding.etPasswordInput.getText());
        if (isLoginBtnEnable) {
            activity.binding.tvFinishBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            activity.binding.tvFinishBtn.setEnabled(true);
        } else {
            activity.binding.tvFinishBtn.setBackgroundResource(R.drawable.login_btn_bg);
            activity.binding.tvFinishBtn.setEnabled(false);
        }
    }

    /**
     * Disabling leaves the label as it is; only enabling rewrites it to the send-again text.
     */
    public static void setCodeSendEnabled(RetrievePasswordActivity activity, boolean enable) {
        activity.binding.tvCodeSendBtn.setEnabled(enable);
        if (enable) {
            activity.binding.tvCodeSendBtn.setText(activity.getString(R.string.verify_code_send_again));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Extras are read here because initData uses phoneNumber and isModify. A missing isModify
        // counts as false, and a missing phoneNum leaves phoneNumber null.
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("phoneNum");
            isModify = getIntent().getBooleanExtra("isModify", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the views are gone, and nulling the field makes a
        // second pass skip this block.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPasswordResetResult(boolean result, String statusText) {
        // Both outcomes show the returned text; only success closes the screen.
        if (result) {
            CustomToastUtils.show(activity, statusText);
            finish();
        } else {
            CustomToastUtils.show(activity, statusText);
        }
    }

    @Override
    public void initData() {
        // Relies on isModify having been read from the intent in initView.
        if (isModify) {
            binding.tvPhoneNumLogin.setText(R.string.modify_password);
        } else {
            binding.tvPhoneNumLogin.setText(R.string.retrieve_password);
        }
        binding.clRetrievePassword.setOnClickListener(new HideKeyboardClickListener(this));
        FontUtils.setDefaultTextIcon(this, binding.tvSMSCodeIcon, R.color.primaryText, R.string.txt_icon_captcha);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordIcon, R.color.primaryText, R.string.txt_icon_retrieve_password);
        FontUtils.setDefaultTextIcon(this, binding.tvCodeClean, R.color.closeBtnColor, R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordClean, R.color.closeBtnColor, R.string.txt_icon_close);
        String hint = String.format(getString(R.string.password_setting_hint), phoneNumber);
        binding.tvRetrievePasswordHint.setText(hint);

        binding.tvCodeClean.setOnClickListener(new ClearCodeClickListener(this));
        binding.tvCodeSendBtn.setOnClickListener(new SendCodeClickListener(this));
        binding.tvPasswordClean.setOnClickListener(new ClearPasswordClickListener(this));

        binding.etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshFinishButton(RetrievePasswordActivity.this, binding.tvCodeClean, binding.etCodeInput.getText().toString());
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
                refreshFinishButton(RetrievePasswordActivity.this, binding.tvPasswordClean, binding.etPasswordInput.getText().toString());
            }
        });

        binding.tvFinishBtn.setOnClickListener(new ResetPasswordClickListener(this));

        // Runs for 60,100 ms with a tick every 1,000 ms and starts right away. When this screen is
        // opened from PasswordLoginActivity.onCodeSent, a code has just been sent.
        countDownTimer = new RetrievePasswordCountDownTimer(this, 60_100, 1000);
        countDownTimer.start();
    }
}
