/*
 * Maps the network outcome onto RMDiscoveryPresenter.ActionCallback.onResult. Failures pass false
 * with the message, and successes pass true with the response cast to String.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;

public class DiscoveryResultCallback extends NetSubscriber {
    public final RMDiscoveryPresenter.ActionCallback callback;

    public DiscoveryResultCallback(DiscoveryService discoveryService, Context context, RMDiscoveryPresenter.ActionCallback actionCallback) {
        super(context);
        this.callback = actionCallback;
    }

    @Override
    public void onFailure(String str) {
        this.callback.onResult(false, str);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        this.callback.onResult(true, str);
    }
}
