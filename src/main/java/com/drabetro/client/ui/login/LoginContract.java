/*
 * Declares the login presenter, generic in a view type V that only has to be a DialogCallback, and
 * adds nothing but the lifecycle-bound detachView.
 */
package com.drabetro.client.ui.login;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.common.mvp.DialogCallback;

public interface LoginContract {

public interface ILoginPresent<V extends DialogCallback> extends IBasePresenter<V> {
    /**
     * When the presenter observes a lifecycle, this runs on that owner's ON_DESTROY event.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
