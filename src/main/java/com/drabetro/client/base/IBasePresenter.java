package com.drabetro.client.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.mvp.DialogCallback;

public interface IBasePresenter<V extends DialogCallback> extends LifecycleObserver {

    /**
     * Takes the view as its base type; each presenter casts it to its own view.
     */
    void attachView(DialogCallback view);

    /**
     * Runs on ON_DESTROY once the presenter is added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

}
