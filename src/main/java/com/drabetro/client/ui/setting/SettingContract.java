/*
 * Declares the settings presenter, generic in a view type V that only has to be a DialogCallback,
 * with nothing added to IBasePresenter but the lifecycle-bound detachView.
 */
package com.drabetro.client.ui.setting;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.common.mvp.DialogCallback;

public interface SettingContract {

/**
 * Presenter contract. detachView is bound to ON_DESTROY, so when the presenter is a registered
 * observer, the view is released as the owner is destroyed.
 */
public interface ISettingPresent<V extends DialogCallback> extends IBasePresenter<V> {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
}
