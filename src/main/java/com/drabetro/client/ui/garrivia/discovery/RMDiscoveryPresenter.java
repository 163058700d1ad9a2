/*
 * Forwards the discovery screen's like, follow-list, follow and login requests to service objects,
 * wrapping each result in a listener that holds this presenter. attachView must run first, because
 * every request method calls view.onConfirm before sending, and detachView clears the view again.
 * One FollowApi instance is kept in a static field and shared by presenters.
 */
package com.drabetro.client.ui.garrivia.discovery;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.DiscoveryResultCallback;
import app.api.DiscoveryService;
import app.api.FollowApi;
import app.common.mvp.DialogCallback;
import app.garrivia.discovery.listeners.RMDiscoveryActionCallback;
import app.garrivia.discovery.listeners.RMDiscoveryLoadDataCallback;
import app.garrivia.discovery.listeners.RMDiscoveryPageResultListener;
import app.garrivia.discovery.listeners.RMDiscoveryTokenListener;
import app.garrivia.discovery.listeners.RMDiscoveryView;

import d.b.a.LoginHelper;

public class RMDiscoveryPresenter implements RMDiscoveryContract.IRMDiscoveryPresenter {
    public RMDiscoveryView view;
    public DiscoveryService accountService;
    public Context context;
    public FollowApi userManager;

    public RMDiscoveryPresenter(Context context) {
        this.context = context;
        accountService = DiscoveryService.getInstance(context);
        // The shared FollowApi is created only once, with the first presenter's context; later
        // presenters reuse it.
        if (FollowApi.instance == null) {
            FollowApi.instance = new FollowApi(context);
        }
        userManager = FollowApi.instance;
    }

    public interface ActionCallback {
        void onResult(boolean isSuccess, String message);
    }

    @Override
    public void updateLike(boolean isAdded, String id) {
        view.onConfirm();
        accountService.starMedia(isAdded, id, new RMDiscoveryActionCallback(this));
    }

    @Override
    public void loadFollowList(String type, int pageIndex, int pageSize) {
        view.onConfirm();
        Params params = new Params();
        params.put("type", type);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // Sends the type, 1-based page index and page size as query parameters. The result goes
        // through DiscoveryResultCallback and then to RMDiscoveryLoadDataCallback, which holds
        // this presenter.
        CloudBlobRequest.getInstance().getData("/datura/v1/mp/followlist", params, String.class,
                new DiscoveryResultCallback(accountService, accountService.context, new RMDiscoveryLoadDataCallback(this)));
    }

    @Override
    public void updateAttention(int position, String id) {
        view.onConfirm();
        // The position travels with the request and its listener so the result can be tied back to
        // the tapped row.
        userManager.follow(position, id, new RMDiscoveryPageResultListener(this, position));
    }

    @Override
    public void attachView(DialogCallback view) {
        // The view must also implement RMDiscoveryView, or this cast throws ClassCastException.
        this.view = (RMDiscoveryView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void login() {
        // The token result goes to RMDiscoveryTokenListener, which is given this presenter.
        LoginHelper.login(context, new RMDiscoveryTokenListener(this));
    }
}
