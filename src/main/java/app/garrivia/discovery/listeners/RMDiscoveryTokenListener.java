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
        // The view must be attached here. onConfirm runs before login, and
        // RMDiscoveryLoginCallback calls onCancel when the reply arrives.
        presenter.view.onConfirm();
        AuthClient.getInstance(presenter.context).loginWithToken(token, new RMDiscoveryLoginCallback(presenter));
    }
}
