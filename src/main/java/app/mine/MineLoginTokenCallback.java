/*
 * Starts a token login for the mine screen. It calls onConfirm on the view when one is attached,
 * then sends the token through AuthClient with a MineLoginResultCallback. That callback later
 * closes the dialog and reports the outcome.
 */
package app.mine;

import com.drabetro.client.ui.mine.MinePresent;

import app.api.AuthClient;
import app.bridge.TokenCallback;

public final class MineLoginTokenCallback implements TokenCallback {
    public final MinePresent presenter;

    public MineLoginTokenCallback(MinePresent minePresent) {
        this.presenter = minePresent;
    }

    @Override
    public final void onToken(String token) {
        MinePresent minePresent = this.presenter;
        if (minePresent.view != null) {
            minePresent.view.onConfirm();
        }
        AuthClient.getInstance(minePresent.context).loginWithToken(token, new MineLoginResultCallback(minePresent));
    }
}
