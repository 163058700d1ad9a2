package app.api;

import android.content.Context;

import com.drabetro.client.ui.login.LoginPresent;

/**
 * Forwards the success body or failure message to a LoginPresent.ResultCallback without showing
 * any toast. The callback must be non-null, because both methods call it directly.
 */
public class LoginSubscriber extends NetSubscriber<String> {
    public final LoginPresent.ResultCallback callback;


    public LoginSubscriber(AuthClient parent, Context context, LoginPresent.ResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onFailure(String s) {
        callback.onResult(s);
    }

    @Override
    public void onSuccess(String s) {
        callback.onResult(s);
    }
}
