/*
 * Standalone NetSubscriber that passes the response body on success, or the failure message on
 * failure, unchanged to one AccountApi.AccountCallback, which must be non-null because both
 * methods call it directly.
 */
package app.api;

import android.content.Context;

public class AccountSubscriber extends NetSubscriber<String> {
    public final AccountApi.AccountCallback callback;

    public AccountSubscriber(AccountApi parent, Context context, AccountApi.AccountCallback callback) {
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
