/*
 * Connects the home page view to the data services. The constructor takes CollectionService, whose
 * api the activity uses for follow requests, and DiscoveryService from their getInstance with the
 * given context. The view reference is set by attachView and cleared by detachView. loadPosts
 * sends paging and column parameters to the account's info path and passes the reply through a
 * MyHomePageResultCallback bound to this presenter.
 */
package com.drabetro.client.ui.garrivia.homepage;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.api.CollectionService;
import app.api.DiscoveryService;
import app.api.ListenerSyncCallback;
import app.garrivia.homepage.MyHomePageResultCallback;
import app.garrivia.homepage.HomePageView;

public class GarriViaHomePresenter implements IBasePresenter {
    public final DiscoveryService store;
    public final CollectionService api;
    /**
     * Null before attachView and after detachView; loadPosts calls it without a check, so it must
     * be called only while a view is attached.
     */
    public HomePageView view;

    public GarriViaHomePresenter(Context context) {
        this.api = CollectionService.getInstance(context);
        this.store = DiscoveryService.getInstance(context);
    }

    @Override
    public void attachView(DialogCallback view) {
        // The view passed in must be a HomePageView, or the cast throws ClassCastException.
        this.view = (HomePageView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    /**
     * 加载自媒体数据列表
     */
    public void loadPosts(String mp_user_id, String column_id, int index, int size) {
        // onConfirm is called on the view before the request is sent.
        view.onConfirm();
        MyHomePageResultCallback callback = new MyHomePageResultCallback(this);
        Params params = new Params();
        params.put("pageindex", index);
        params.put("pagesize", size);
        params.put("mp_column_id", column_id);
        // For example, loadPosts("42", "", 1, 20) requests /datura/v1/mp/info/42 with pageindex 1,
        // pagesize 20 and mp_column_id "".
        CloudBlobRequest.getInstance().getData("/datura/v1/mp/info/" + mp_user_id, params, String.class,
                new ListenerSyncCallback(api, api.context, callback));
    }

}
