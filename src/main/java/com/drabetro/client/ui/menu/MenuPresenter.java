/*
 * Holds the attached view between attachView and detachView and makes no calls of its own.
 */
package com.drabetro.client.ui.menu;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.client.base.IBasePresenter;

import app.common.mvp.DialogCallback;
import app.menu.MenuView;

/**
 * Presenter of the channel screen; MenuResultCallback reports to its view.
 */
public class MenuPresenter implements IBasePresenter<MenuView> {
    public MenuView view;

    @Override
    public void attachView(DialogCallback callback) {
        // The cast expects the callback to be a MenuView; any other type throws
        // ClassCastException.
        this.view = (MenuView) callback;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }
}
