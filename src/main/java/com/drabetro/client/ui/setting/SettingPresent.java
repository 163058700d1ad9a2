/*
 * Presenter for the settings screen that holds a context, an AuthClient and the attached view.
 * attachView casts the view to SettingView, which throws ClassCastException for any other
 * DialogCallback. detachView clears the reference so the view is not held after detach.
 */
package com.drabetro.client.ui.setting;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.AuthClient;
import app.common.mvp.DialogCallback;
import settings.click.SettingView;

public class SettingPresent implements SettingContract.ISettingPresent {
    public SettingView view;
    public Context context;
    public AuthClient dataManager;

    public SettingPresent(Context context) {
        this.context = context;
        dataManager = AuthClient.getInstance(context);
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (SettingView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }
}
