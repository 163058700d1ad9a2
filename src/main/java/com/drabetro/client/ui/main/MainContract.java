/*
 * Declares the main screen presenter and binds its detachView to the owner's ON_DESTROY.
 */
package com.drabetro.client.ui.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.main.listener.UpdateView;

public interface MainContract {

/**
 * Presenter side of the main screen: version check and user-info refresh, reporting to an
 * UpdateView.
 */
public interface IMainPresenter extends IBasePresenter<UpdateView> {
    /**
     * Takes the version code as an int; the result goes to the UpdateView.
     */
    void checkAppVersion(int versionCode);

    /**
     * Takes no arguments, so the presenter finds the user to refresh itself.
     */
    void refreshUserInfo();

    /**
     * The annotation ties detachView to ON_DESTROY of any LifecycleOwner this presenter observes.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
