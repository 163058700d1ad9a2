/*
 * Receives a login token for BlogSelectPresenter and shows the view's dialog if a view exists. It
 * then sends the token to AuthClient.loginWithToken with a LoginResultCallback that dismisses that
 * dialog; the request is sent even when no view is attached.
 */
package app.blog.select;

import com.drabetro.client.ui.blog.select.BlogSelectPresenter;

import app.api.AuthClient;
import app.bridge.TokenCallback;

public final class LoginTokenCallback implements TokenCallback {
    public final BlogSelectPresenter presenter;

    @Override
    public final void onToken(String str) {
        BlogSelectPresenter presenter = this.presenter;
        if (presenter.view != null) {
            presenter.view.showDialog();
        }
        AuthClient.getInstance(presenter.context).loginWithToken(str, new LoginResultCallback(presenter));
    }

    public LoginTokenCallback(BlogSelectPresenter blogSelectPresenter) {
        this.presenter = blogSelectPresenter;
    }
}
