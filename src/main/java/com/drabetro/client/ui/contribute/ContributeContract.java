/*
 * Declares the contribute presenter; it uses the raw IBasePresenter type with no view type
 * argument and adds only the lifecycle-bound detachView.
 */
package com.drabetro.client.ui.contribute;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface ContributeContract {

public interface IContributePresenter extends IBasePresenter {
    /**
     * When the presenter is registered as a lifecycle observer, detachView is called on
     * ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
