/*
 * Declares the cascade menu presenter: a paged section load for a post and type with results going
 * to a CascadeView, and detachView tied to ON_DESTROY.
 */
package com.drabetro.client.ui.cascademenu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.menu.cascade.CascadeView;

public interface CascadeContract {

public interface ICascadePresenter extends IBasePresenter<CascadeView> {
    /**
     * pageNum and pageSize go out as the pageindex and pagesize query parameters.
     */
    void loadSections(String postId, String type, int pageNum, int pageSize);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
