package app.garrivia.discovery.listeners;

import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;
import app.api.AuthClient;
import app.bridge.TokenCallback;

public final class RMDiscoveryTokenListener implements TokenCallback {

    public final RMDiscoveryPresenter presenter;

    public RMDiscoveryTokenListener(RMDiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onToken(String token) {
        RMDiscoveryPresenter presenter = this.presenter;
        // onConfirm runs before login while a view is attached, and RMDiscoveryLoginCallback
        // calls onCancel when the reply arrives.
        if (presenter.view != null) {
            presenter.view.onConfirm();
        }
        AuthClient.getInstance(presenter.context).loginWithToken(token, new RMDiscoveryLoginCallback(presenter));
    }
}
