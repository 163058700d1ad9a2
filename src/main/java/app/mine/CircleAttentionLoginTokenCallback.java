/*
 * Receives a token and starts a token login with it through AuthClient. The reply goes to a
 * LoginResultCallback built on the same presenter. When a view is attached, its onConfirm runs
 * first.
 */
package app.mine;

import com.drabetro.client.ui.mine.CircleAttentionPresenter;

import app.api.AuthClient;
import app.bridge.TokenCallback;

public final class CircleAttentionLoginTokenCallback implements TokenCallback {
    public final CircleAttentionPresenter presenter;

    public CircleAttentionLoginTokenCallback(CircleAttentionPresenter circleAttentionPresenter) {
        this.presenter = circleAttentionPresenter;
    }

    @Override
    public final void onToken(String token) {
        CircleAttentionPresenter circleAttentionPresenter = this.presenter;
        if (circleAttentionPresenter.view != null) {
            circleAttentionPresenter.view.onConfirm();
        }
        // The login is sent even when no view is attached.
        AuthClient.getInstance(circleAttentionPresenter.context).loginWithToken(token, new LoginResultCallback(circleAttentionPresenter));
    }
}
