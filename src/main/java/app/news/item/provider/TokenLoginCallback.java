/*
 * Receives a token and logs in with it through AuthClient, handing the reply to a UserInfoCallback
 * for the same VideoNewsProvider, which stores the returned user.
 */
package app.news.item.provider;

import app.api.AuthClient;
import app.bridge.TokenCallback;

public final class TokenLoginCallback implements TokenCallback {

    public final VideoNewsProvider provider;

    public TokenLoginCallback(VideoNewsProvider videoNewsProvider) {
        this.provider = videoNewsProvider;
    }

    @Override
    public final void onToken(String token) {
        AuthClient.getInstance(this.provider.context).loginWithToken(token, new UserInfoCallback(this.provider));
    }
}
