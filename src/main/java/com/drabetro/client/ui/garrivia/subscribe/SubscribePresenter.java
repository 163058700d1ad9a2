/*
 * Sends the subscribe screen's network calls. Category and account lists go through
 * CloudBlobRequest, which hands a string response to a wrapping callback, while follow and login
 * go through FollowApi and LoginHelper. Each callback receives this presenter, and results reach
 * the screen through the view set by attachView and cleared by detachView.
 */
package com.drabetro.client.ui.garrivia.subscribe;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.AuthClient;
import app.api.ChannelQueueCallback;
import app.api.ChannelSyncCallback;
import app.api.FollowApi;
import app.common.mvp.DialogCallback;
import d.b.a.LoginHelper;
import app.garrivia.subscribe.BlogSortListCallback;
import app.garrivia.subscribe.FollowResultCallback;
import app.garrivia.subscribe.OfficialAccountListCallback;
import app.garrivia.subscribe.SubscribeLoginTokenCallback;
import app.garrivia.subscribe.SubscribeView;

public class SubscribePresenter
        implements SubscribeContract.ISubscribePresenter {
    public Context context;
    public FollowApi repository;
    public SubscribeView view;

    public SubscribePresenter(Context context) {
        this.context = context;
        // FollowApi.instance is shared across presenters: the first presenter creates it with its
        // own context, and later ones reuse it.
        if (FollowApi.instance == null) {
            FollowApi.instance = new FollowApi(context);
        }
        this.repository = FollowApi.instance;
        // The returned instance is not kept; the call is made only for its effect.
        AuthClient.getInstance(context);
    }

    @Override
    public void loadCatalogs(int pageIndex, int pageSize) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/datura/v1/mp/catalog", params, String.class,
                new ChannelSyncCallback(repository, repository.context, new BlogSortListCallback(this)));
    }

    @Override
    public void loadBlogs(int type, String subCatalog, int pageIndex, int pageSize) {
        Params params = new Params();
        params.put("type", type);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // A null or empty subCatalog omits the catalog parameter, as happens for types 1 and 2
        // from the fragment.
        if (!TextUtils.isEmpty(subCatalog)) {
            params.put("catalog", subCatalog);
        }
        CloudBlobRequest.getInstance().getData("/datura/v1/mp", params, String.class,
                new ChannelQueueCallback(repository, repository.context, new OfficialAccountListCallback(this)));
    }

    @Override
    public void login() {
        LoginHelper.login(context, new SubscribeLoginTokenCallback(this));
    }

    @Override
    public void follow(int mode, String id) {
        // view must already be attached, because the loading dialog is shown before the request
        // starts.
        view.showLoading();
        repository.follow(mode, id, new FollowResultCallback(this, mode));
    }

    @Override
    public void attachView(DialogCallback view) {
        // The cast requires the attached view to implement SubscribeView.
        this.view = (SubscribeView) view;
    }

    @Override
    public void detachView(LifecycleOwner o) {
        this.view = null;
    }
}
