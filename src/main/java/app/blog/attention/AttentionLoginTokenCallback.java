/*
 * Token callback for the attention screen: when a token arrives it shows the confirm state if a
 * view is attached, and it starts a token login whose reply goes to a LoginResultCallback bound to
 * the same presenter.
 */
package app.blog.attention;

import com.drabetro.client.ui.blog.attention.AttentionPresenter;

import app.api.AuthClient;
import app.bridge.TokenCallback;

/**
 * Logs in with a token supplied through the bridge.
 */
public final class AttentionLoginTokenCallback implements TokenCallback {
    public final AttentionPresenter presenter;

    public AttentionLoginTokenCallback(AttentionPresenter attentionPresenter) {
        this.presenter = attentionPresenter;
    }

    @Override
    public final void onToken(String str) {
        AttentionPresenter attentionPresenter = this.presenter;
        // Called before the login starts; LoginResultCallback calls onCancel once the response
        // arrives.
        if (attentionPresenter.view != null) {
            attentionPresenter.view.onConfirm();
        }
        // The login request is sent even with no view attached, and only onConfirm depends on the
        // view.
        AuthClient.getInstance(attentionPresenter.context).loginWithToken(str, new LoginResultCallback(attentionPresenter));
    }
}
