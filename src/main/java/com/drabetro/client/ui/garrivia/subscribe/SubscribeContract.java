/*
 * Declares the subscribe presenter, generic in its view type V so that a subclass of SubscribeView
 * can be used. It pages catalogs and blogs, follows by type and id, and starts login.
 */
package com.drabetro.client.ui.garrivia.subscribe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.garrivia.subscribe.SubscribeView;

public interface SubscribeContract {

/**
 * Presenter contract for the subscribe screen. detachView runs on the owner's ON_DESTROY, so the
 * view reference is dropped along with the lifecycle.
 */
public interface ISubscribePresenter<V extends SubscribeView> extends IBasePresenter<V> {
    /**
     * Pages catalogs by index and size; loadBlogs with type 3 takes one of these catalogs as
     * secondType.
     */
    void loadCatalogs(int pageIndex, int pageSize);

    /**
     * Type 1 loads the my-attention entry, type 2 loads recommendations, and type 3 loads the
     * catalog named by secondType.
     */
    void loadBlogs(int type, String secondType, int pageIndex, int pageSize);

    void login();

    void follow(int type, String id);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
}
