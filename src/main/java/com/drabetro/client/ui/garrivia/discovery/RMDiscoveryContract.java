/*
 * Declares the discovery presenter. It likes by id, pages the follow list by type, updates
 * attention for a list row and starts login.
 */
package com.drabetro.client.ui.garrivia.discovery;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.garrivia.discovery.listeners.RMDiscoveryView;

public interface RMDiscoveryContract {

/**
 * Presenter contract for the discovery screen. The presenter drives an RMDiscoveryView.
 */
public interface IRMDiscoveryPresenter extends IBasePresenter<RMDiscoveryView> {
    /**
     * Takes the like state as a boolean together with the item id.
     */
    void updateLike(boolean follow, String id);

    void loadFollowList(String type, int pageIndex, int pageSize);

    void updateAttention(int position, String id);

    /**
     * When the presenter observes a lifecycle, this annotation runs detachView on ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    /**
     * Takes no arguments; the presenter starts the login itself.
     */
    void login();
}
}
