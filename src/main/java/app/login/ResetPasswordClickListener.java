/*
 * Submits a password reset from the retrieve-password screen. On click it hides the keyboard,
 * reads the code and new password, and validates the password locally, showing a toast and
 * stopping at the first failed check. Valid input shows the presenter's loading state and posts a
 * JSON body to the password-find endpoint. The reply goes through an error subscriber into a
 * callback built on the presenter, so the view hears the result from the presenter rather than
 * from this listener.
 */
package app.login;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.databinding.ActivityRetrievePasswordBinding;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.login.RetrievePasswordActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.HMacSHA256Utils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.keyboard.KeyboardUtils;
import com.lorsatec.www.R;

import app.api.AuthClient;
import app.api.LoginErrorSubscriber;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final RetrievePasswordActivity activity;

    @Override
    public final void onClick(View view) {
        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        KeyboardUtils.hideSoftInput(retrievePasswordActivity.activity);
        String verifyCode = ((ActivityRetrievePasswordBinding) retrievePasswordActivity.binding).etCodeInput.getText().toString();
        String password = ((ActivityRetrievePasswordBinding) retrievePasswordActivity.binding).etPasswordInput.getText().toString();
        // The format check runs first, so a password that fails it gets the null hint, and only
        // passwords that pass it are tested for spaces.
        if (!InputFormatUtils.checkPassword(password)) {
            CustomToastUtils.show(retrievePasswordActivity.activity, R.string.password_null_hint);
        } else if (password.contains(" ")) {
            CustomToastUtils.show(retrievePasswordActivity.activity, R.string.password_space_hint);
        } else {
            // The presenter supplies both the view that gets the loading indicator and the
            // repository whose context is used for the user id lookup.
            LoginPresent loginPresent = (LoginPresent) retrievePasswordActivity.presenter;
            String phoneNumber = retrievePasswordActivity.phoneNumber;
            loginPresent.view.showLoading();
            // The password is only sent as an HMAC-SHA256 digest
            String hashedPassword = HMacSHA256Utils.hmacSHA256("HMAC_KEY_PLACEHOLDER", password);
            AuthClient authClient = loginPresent.repository;
            PasswordResetCallback callback = new PasswordResetCallback(loginPresent);
            JSONObject object = new JSONObject();
            // A masked number cannot identify the account, so the user id is sent instead
            if (!TextUtils.isEmpty(phoneNumber) && !phoneNumber.contains("*")) {
                object.put("tel", phoneNumber);
            } else {
                object.put("uid", AccountUtils.getUserId(authClient.context));
            }
            // The same digest fills both the new and the confirmation fields, since the screen has
            // only one password input.
            object.put("verify_code", verifyCode);
            object.put("new_password", hashedPassword);
            object.put("verify_password", hashedPassword);
            CloudBlobRequest.getInstance()
                    .postJsonData("/peony/v1/account/password/find", object.toJSONString(), String.class,
                    new LoginErrorSubscriber(authClient, CloudBlobApplication.context, callback));
        }
    }

    public ResetPasswordClickListener(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }
}
