/*
 * Submits the password login. It refuses to proceed until the agreement box is ticked, then shows
 * loading, posts the account and a hashed password to the auth endpoint, and hides the keyboard.
 * The reply travels through a LoginRetrySubscriber to a PasswordLoginCallback, which closes the
 * loading dialog and reports the result to the view.
 */
package app.login;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.login.PasswordLoginActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.HMacSHA256Utils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.config.APIUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.lorsatec.www.R;

import app.api.AuthClient;
import app.api.LoginRetrySubscriber;

public final class PasswordLoginSubmitListener implements View.OnClickListener {
    public final PasswordLoginActivity activity;

    @Override
    public final void onClick(View view) {
        PasswordLoginActivity activity = this.activity;
        // Without agreement the view shakes and a toast asks for it; no request is sent and
        // loading is never shown.
        if (!activity.binding.thirdLoginAndPrivacyView.isAgreementChecked()) {
            activity.binding.thirdLoginAndPrivacyView.shake();
            CustomToastUtils.show(activity.activity, R.string.please_check_the_agreement);
            return;
        }
        String password = activity.binding.etPasswordInput.getText().toString();
        LoginPresent presenter = (LoginPresent) activity.presenter;
        String phoneNumber = activity.phoneNumber;
        // Loading is shown before the request, so the callback's onCancel has a dialog to close
        // when the reply arrives.
        presenter.view.showLoading();
        // The password is sent as an HMAC-SHA256 digest, not in plain text
        String hashedPassword = HMacSHA256Utils.hmacSHA256("HMAC_KEY_PLACEHOLDER", password);
        AuthClient authClient = presenter.repository;
        PasswordLoginCallback callback = new PasswordLoginCallback(presenter);
        // Starts from the base object that APIUtils builds for the client's context. Account and
        // password are then put into it, replacing any existing values under those two keys.
        JSONObject params = APIUtils.createBaseJsonObject(authClient.context);
        params.put("account", phoneNumber);
        params.put("password", hashedPassword);
        CloudBlobRequest.getInstance()
                .postJsonData("/peony/v1/auth", params.toJSONString(), String.class,
                new LoginRetrySubscriber(authClient, CloudBlobApplication.context, callback));
        // The keyboard is hidden only after the request has been posted.
        KeyboardUtils.hideSoftInput(activity.activity);
    }

    public PasswordLoginSubmitListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
}
