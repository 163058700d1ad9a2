/*
 * Token callback of the subscribe presenter that starts a token login through the AuthClient for
 * the presenter's context.
 */
package app.garrivia.subscribe;

import com.drabetro.client.ui.garrivia.subscribe.SubscribePresenter;

import app.api.AuthClient;
import app.bridge.TokenCallback;

/**
 * Exchanges a one-login token for a login. onConfirm runs before the request, and
 * LoginResultCallback handles the reply.
 */
public final class SubscribeLoginTokenCallback implements TokenCallback {
    public final SubscribePresenter presenter;

    public SubscribeLoginTokenCallback(SubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onToken(String oneLoginToken) {
        if (presenter.view != null) {
            presenter.view.onConfirm();
        }

        // The request is sent whether or not a view is attached, and each token gets its own
        // LoginResultCallback for the same presenter.
        AuthClient.getInstance(presenter.context).loginWithToken(oneLoginToken, new LoginResultCallback(presenter));
    }
}
