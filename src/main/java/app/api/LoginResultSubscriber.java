package app.api;

import android.content.Context;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.common.ToastUtils;

/**
 * Delivers the response or failure text to a LoginPresent.ResultCallback and displays it as a
 * toast. For failures the callback is called first and the toast second; for successes the toast
 * is shown first.
 */
public class LoginResultSubscriber extends NetSubscriber<String> {
    public final LoginPresent.ResultCallback callback;

    public LoginResultSubscriber(AuthClient parent, Context context, LoginPresent.ResultCallback callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public void onFailure(String s) {
        callback.onResult(s);
        ToastUtils.show(CloudBlobApplication.instance, s);
    }

    @Override
    public void onSuccess(String s) {
        ToastUtils.show(CloudBlobApplication.instance, s);
        callback.onResult(s);
    }
}
