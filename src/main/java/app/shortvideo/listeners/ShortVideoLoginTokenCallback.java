/*
 * Connects the token callback to AuthClient for the short-video presenter. While a view is
 * attached, the onConfirm here and the onCancel in LoginResultCallback bracket the login request.
 */
package app.shortvideo.listeners;

import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.AuthClient;
import app.bridge.TokenCallback;

/**
 * Receives a token, notifies the view, then logs in with it. LoginResultCallback handles the login
 * outcome.
 */
public final class ShortVideoLoginTokenCallback implements TokenCallback {
    public final ShortVideoPresenter presenter;

    public ShortVideoLoginTokenCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onToken(String token) {
        ShortVideoPresenter presenter = this.presenter;
        // onConfirm runs before the login request is sent.
        if (presenter.view != null) {
            presenter.view.onConfirm();
        }
        // The request is sent even without a view, and LoginResultCallback then drops its reply.
        AuthClient.getInstance(presenter.context).loginWithToken(token, new LoginResultCallback(presenter));
    }
}
