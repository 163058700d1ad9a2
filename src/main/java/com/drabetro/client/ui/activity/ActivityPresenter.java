/*
 * Requests pages of activity entries through a shared ConfigService. The constructor creates the
 * ConfigService singleton if none exists yet. requestActivityList sends page, pagesize and user_id
 * to a fixed endpoint, with the response passed through an ItemResultCallback wrapped around an
 * ActivityDataCallback that holds this presenter. attachView stores the view and detachView clears
 * it.
 */
package com.drabetro.client.ui.activity;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.activity.ActivityDataCallback;
import app.activity.ActivityContract;
import app.activity.ActivityView;
import app.api.ConfigService;
import app.api.ItemResultCallback;
import app.common.mvp.DialogCallback;

public class ActivityPresenter implements ActivityContract {
    public Context context;
    public ConfigService repository;
    public ActivityView view;

    public ActivityPresenter(Context context) {
        this.context = context;
        // Only the first presenter creates the singleton, so later presenters share a
        // ConfigService bound to that first context.
        if (ConfigService.instance == null) {
            ConfigService.instance = new ConfigService(context);
        }
        this.repository = ConfigService.instance;
    }

    @Override
    public void requestActivityList(int pageIndex, int pageSize, String userId) {
        ConfigService service = repository;
        // The callback holds this presenter, so the response is handled against whatever view is
        // attached when it arrives.
        ActivityDataCallback callback = new ActivityDataCallback(this);
        Params params = new Params();
        params.put("page", pageIndex);
        params.put("pagesize", pageSize);
        params.put("user_id", userId);
        CloudBlobRequest.getInstance()
                .getData("/form/v1/mobile/form/sign_list", params, String.class, new ItemResultCallback(service, service.context, callback));
    }

    @Override
    public void attachView(DialogCallback mvpView) {
        // The view is cast to ActivityView; any other DialogCallback would throw
        // ClassCastException.
        this.view = (ActivityView) mvpView;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }
}
