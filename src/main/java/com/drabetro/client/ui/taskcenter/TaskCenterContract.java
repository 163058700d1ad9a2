/*
 * Declares the task center presenter: one load of the task center and one sign in, both taking no
 * arguments and reported to an ITaskCenterView.
 */
package com.drabetro.client.ui.taskcenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.taskcenter.ITaskCenterView;

public interface TaskCenterContract {

public interface ITaskCenterPresenter extends IBasePresenter<ITaskCenterView> {
    void loadTaskCenter();

    /**
     * Takes no arguments, so the presenter finds whom to sign in itself.
     */
    void signIn();

    /**
     * Called on ON_DESTROY when the presenter is registered as a lifecycle observer, which drops
     * the view.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
