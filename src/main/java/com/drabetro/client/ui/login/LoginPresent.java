/*
 * Presenter for the login screens, wrapping the AuthClient instance and the attached view. Each
 * request first calls view.onConfirm to show progress. It then hands a callback object holding
 * this presenter to the request. The view must therefore be attached through attachView before any
 * request, and it is null again after detachView.
 */
package com.drabetro.client.ui.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.common.mvp.DialogCallback;
import app.api.AuthClient;
import app.api.LoginStatusSubscriber;
import app.login.BindMobileCallback;
import app.login.SendCodeCallback;
import app.login.LoginView;
import app.login.BindAccountCallback;

public class LoginPresent<V extends LoginView> implements LoginContract.ILoginPresent {

    public Context context;
    public AuthClient repository;
    public V view;

    public LoginPresent(Context context) {
        this.context = context;
        repository = AuthClient.getInstance(context);
    }

    public void fetchAuthInfo() {
        // The account data is delivered to BindMobileCallback, which holds this presenter.
        repository.fetchAccount(new BindMobileCallback(this));
    }

    public interface ResultCallback {
        void onResult(String message);
    }

    /**
     * The JSON "code" field carries openId, and "verify_code" is added only when
     * TextUtils.isEmpty(smsCode) is false, so a null smsCode leaves the key out.
     */
    public void bindThirdAccount(String tel, String third, int type, String smsCode, String openId) {
        view.onConfirm();
        BindAccountCallback callback = new BindAccountCallback(this);
        JSONObject object = new JSONObject();
        object.put("tel", tel);
        object.put("third", third);
        object.put("type", Integer.valueOf(type));
        object.put("code", openId);
        if (!TextUtils.isEmpty(smsCode)) {
            object.put("verify_code", smsCode);
        }
        CloudBlobRequest.getInstance()
                .postJsonData("/peony/v1/account/third/bind", object.toJSONString(), String.class,
                        new LoginStatusSubscriber(repository, CloudBlobApplication.context, callback));
    }

    /**
     * CancelAccountActivity calls this with type 6 and its stored mobile; SendCodeCallback
     * receives the outcome.
     */
    public void sendVerifyCode(int type, String tel) {
        view.onConfirm();
        repository.requestVerifyCode(type, tel, new SendCodeCallback(this));
    }

    @Override
    public void attachView(DialogCallback view) {
        // Stores the view that every request calls; the cast is unchecked, so the view's type is
        // not verified here.
        this.view = (V) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }
}
