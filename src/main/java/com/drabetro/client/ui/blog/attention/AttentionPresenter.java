/*
 * Turns the fragment's requests into parameter sets and sends them through the CloudBlobRequest
 * singleton or the CollectionService model. Responses go to callback objects built around this
 * presenter, which hand the results back to the view. The view is set by attachView and cleared by
 * detachView. followUser calls the view directly, so it needs an attached view.
 */
package com.drabetro.client.ui.blog.attention;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.AuthClient;
import app.api.CollectionService;
import app.api.ListenerFeedCallback;
import app.api.OptionalListenerFeedCallback;
import app.common.mvp.DialogCallback;
import app.blog.attention.AttentionListCallback;
import app.blog.attention.AttentionLoginTokenCallback;
import app.blog.attention.AttentionView;
import app.blog.attention.FollowResultCallback;
import app.blog.attention.SortListCallback;
import d.b.a.LoginHelper;

public class AttentionPresenter implements AttentionContract.IAttentionPresenter {

    public AttentionView view;
    public CollectionService model;
    public Context context;

    public AttentionPresenter(Context context) {
        this.context = context;
        // The model's context is also passed to the feed callbacks below.
        model = CollectionService.getInstance(context);
        // The instance returned here is not kept.
        AuthClient.getInstance(context);
    }

    @Override
    public void loadSortCategories(int pageIndex, int pageSize) {
        SortListCallback callback = new SortListCallback(this);
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/catalog", params, String.class, new ListenerFeedCallback(model, model.context, callback));
    }

    @Override
    public void loadBlogs(int type, String code, int pageIndex, int pageSize) {
        AttentionListCallback callback = new AttentionListCallback(this);
        Params params = new Params();
        // The type comes from the fragment's category mapping (1, 2 or 3).
        params.put("type", type);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // catalog is added only for a non-empty code, so types 1 and 2, which pass null, send
        // none.
        if (!TextUtils.isEmpty(code)) {
            params.put("catalog", code);
        }
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp", params, String.class, new OptionalListenerFeedCallback(model, model.context, callback));
    }

    @Override
    public void followUser(int follow, String uids) {
        view.onConfirm();
        // follow is passed to both the request and the callback, so the result can report which
        // action finished.
        model.followUser("", follow, uids, new FollowResultCallback(this, follow));
    }


    @Override
    public void attachView(DialogCallback view) {
        // This cast throws unless the attached view implements AttentionView.
        this.view = (AttentionView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void login() {
        LoginHelper.login(context, new AttentionLoginTokenCallback(this));
    }
}
