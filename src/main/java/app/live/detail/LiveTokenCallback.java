/*
 * Second step of the live detail login chain: it takes the token from LoginHelper and passes it to
 * AuthClient.loginWithToken, with a LoginResultListener to handle the reply.
 */
package app.live.detail;

import com.drabetro.client.ui.live.detail.LiveDetailActivity;

import app.api.AuthClient;
import app.bridge.TokenCallback;

public final class LiveTokenCallback implements TokenCallback {
    public final LiveDetailActivity activity;

    @Override
    public final void onToken(String token) {
        LiveDetailActivity activity = this.activity;
        AuthClient.getInstance(activity.activity).loginWithToken(token, new LoginResultListener(activity));
    }

    public LiveTokenCallback(LiveDetailActivity activity) {
        this.activity = activity;
    }
}
