/*
 * Turns a received token into a token login through AuthClient, with the reply routed to a new
 * LoginResultListener bound to the same context.
 */
package app.bridge;

import android.content.Context;

import app.api.AuthClient;

public final class TokenLoginHandler implements TokenCallback {
    public final Context context;

    @Override
    public final void onToken(String token) {
        Context context = this.context;
        AuthClient.getInstance(context).loginWithToken(token, new LoginResultListener(context));
    }

    public TokenLoginHandler(Context context) {
        this.context = context;
    }
}
