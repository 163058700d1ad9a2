/*
 * Reacts to a completed code entry on the verify screen. The code is first saved on the activity,
 * then the activity's operator picks the action: 10 posts a code login, 0 asks the presenter to
 * bind a third-party account, and any other value stops after saving.
 */
package app.login;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.login.VerifyActivity;
import com.drabetro.client.view.SerialnumberLayout;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.config.APIUtils;

import app.api.AuthClient;
import app.api.LoginToastSubscriber;

public final class VerifyInputListener implements SerialnumberLayout.OnInputListener {

    public final VerifyActivity activity;

    @Override
    public final void onSuccess(String code) {
        VerifyActivity verifyActivity = this.activity;
        verifyActivity.smsCode = code;
        int operator = verifyActivity.operator;
        // Code login builds its request here, starting from the shared base JSON for the
        // repository's context, adding the account and code, and routing the reply through a toast
        // subscriber into a presenter-backed callback.
        if (10 == operator) {
            LoginPresent loginPresent = (LoginPresent) verifyActivity.presenter;
            String phoneNum = verifyActivity.phoneNum;
            loginPresent.view.showLoading();
            AuthClient authClient = loginPresent.repository;
            CodeLoginCallback callback = new CodeLoginCallback(loginPresent);
            JSONObject object = APIUtils.createBaseJsonObject(authClient.context);
            object.put("account", phoneNum);
            object.put("verify_code", code);
            CloudBlobRequest.getInstance()
                    .postJsonData("/peony/v1/auth", object.toJSONString(), String.class,
                    new LoginToastSubscriber(authClient, CloudBlobApplication.context, callback));
            return;
        }
        // The operator value 0 is passed along unchanged as the bind call's operate argument.
        if (operator == 0) {
            ((LoginPresent) verifyActivity.presenter).bindThirdAccount(verifyActivity.phoneNum, verifyActivity.thirdPartyType, operator, code, verifyActivity.openId);
        }
    }

    public VerifyInputListener(VerifyActivity verifyActivity) {
        this.activity = verifyActivity;
    }
}
