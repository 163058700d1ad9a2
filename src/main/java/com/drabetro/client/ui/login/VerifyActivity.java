/*
 * Verifies a phone number by SMS code and binds it to a third-party account. initView reads the
 * phone number, third-party type, openId and operator from the launching intent. initData shows
 * the number, wires the resend button and the code input to listener objects, and starts a
 * countdown. sendVerifyCode asks the presenter to bind with the stored fields, and onBindResult
 * either finishes on success or, for one error code, offers to bind again through a dialog whose
 * confirm calls sendVerifyCode.
 */
package com.drabetro.client.ui.login;

import android.os.CountDownTimer;

import com.drabetro.client.databinding.ActivityVerifyBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import app.ui.dialog.CommonDialog;
import app.login.LoginView;
import app.login.ResendCodeClickListener;
import app.login.VerifyCountDownTimer;
import app.login.VerifyInputListener;

import org.greenrobot.eventbus.EventBus;

public class VerifyActivity extends LoginModuleActivity<ActivityVerifyBinding> implements LoginView, CommonDialog.CommonConfirmCallback {

    public static final int DEFAULT_NONE = 0;
    /**
     * Kept so that onDestroy can cancel a countdown still running when the screen closes.
     */
    public CountDownTimer countDownTimer;
    public String phoneNum;
    public String smsCode;
    public String thirdPartyType;
    public String openId;
    public int operator;

    /**
     * When enabled, the button reads "send again" and gets the enabled background. When disabled,
     * only the background changes and the current text stays, so a caller can show its own
     * countdown text.
     */
    public static void setSendButtonState(VerifyActivity activity, boolean isEnable) {
        activity.binding.tvCodeSendBtn.setEnabled(isEnable);
        if (isEnable) {
            activity.binding.tvCodeSendBtn.setText(activity.getString(R.string.verify_code_send_again));
            activity.binding.tvCodeSendBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
        } else {
            activity.binding.tvCodeSendBtn.setBackgroundResource(R.drawable.login_btn_bg);
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            phoneNum = getIntent().getStringExtra("phoneNum");
            thirdPartyType = getIntent().getStringExtra("third");
            openId = getIntent().getStringExtra("openId");
            // Defaults to 10 when the intent carries no "operator" extra. All four fields stay
            // null or 0 if there is no intent.
            operator = getIntent().getIntExtra("operator", 10);
        }
    }

    /**
     * Sends phoneNum, thirdPartyType, smsCode and openId together with the constant 2, so all four
     * fields must be set before this runs.
     */
    public void sendVerifyCode() {
        ((LoginPresent) presenter).bindThirdAccount(phoneNum, thirdPartyType, 2, smsCode, openId);
    }

    @Override
    public void onCodeLoginResult(boolean result, String msg) {
        if (result) {
            CustomToastUtils.show(activity, R.string.login_success);
            finish();
        } else {
            CustomToastUtils.show(activity, msg);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onBindResult(boolean result, int errorCode, String msg) {
        if (result) {
            CustomToastUtils.show(activity, R.string.bind_success);
            // The login event is posted and auth info fetched before finish, so other screens hear
            // of the new binding.
            EventBus.getDefault().post(new LoginEvent(true));
            ((LoginPresent) presenter).fetchAuthInfo();
            finish();
        } else {
            // Only error code 20037 opens a dialog offering to change the binding, whose confirm
            // sends the binding again through sendVerifyCode. Every other failure just shows the
            // returned message.
            if (errorCode  == 20037) {
                CommonDialog dialog = new CommonDialog(activity);
                dialog.title = getString(R.string.mobile_phone_has_been_bound_to_other_account);
                dialog.leftText = getString(R.string.cancel);
                dialog.rightText = getString(R.string.change_bind);
                dialog.confirmCallback = this::sendVerifyCode;
                dialog.show();
            } else {
                CustomToastUtils.show(activity, msg);
            }
        }

    }

    @Override
    public void initData() {
        // The hint is the fixed prompt with phoneNum appended, so initView must have run first or
        // "null" is shown.
        binding.tvRegisterHint.setText(getString(R.string.verify_code_send_hint) + phoneNum);
        FontUtils.setDefaultTextIcon(this, binding.tvCodeIcon, R.color.primaryText, R.string.txt_icon_captcha);
        binding.tvCodeSendBtn.setOnClickListener(new ResendCodeClickListener(this));
        binding.slNumberInput.setOnInputListener(new VerifyInputListener(this));
        // The timer is created with 60100 and 1000 and started at once. The field keeps it so
        // onDestroy can stop it.
        countDownTimer = new VerifyCountDownTimer(this, 60100L, 1000L);
        countDownTimer.start();
    }
}
