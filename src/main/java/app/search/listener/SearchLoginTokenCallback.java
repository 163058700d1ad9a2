/*
 * Receives a token and sends it to AuthClient's loginWithToken. A LoginResultCallback built on the
 * search presenter handles the reply. If a view is attached at that moment, it shows loading
 * first.
 */
package app.search.listener;

import com.drabetro.client.ui.search.SearchPresenter;

import app.api.AuthClient;

/**
 * Turns a received token into a login; LoginResultCallback hides the loading shown here.
 */
public final class SearchLoginTokenCallback implements app.bridge.TokenCallback {
    public final SearchPresenter searchPresenter;

    public SearchLoginTokenCallback(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public final void onToken(String str) {
        // The loading shows only while a view is attached when the token arrives.
        if (searchPresenter.view != null) {
            searchPresenter.view.showLoading();
        }
        // The login is started even when no view is attached.
        AuthClient.getInstance(searchPresenter.context).loginWithToken(str, new LoginResultCallback(searchPresenter));
    }
}
