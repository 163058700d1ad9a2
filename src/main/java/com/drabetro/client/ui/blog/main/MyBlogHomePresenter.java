/*
 * Sends the network requests for a personal blog home page: the works list, the blog list by type
 * and cancelling a popup result. Each request is paired with a callback built around this
 * presenter, which presumably reports results back through view. view exists only between
 * attachView and detachView.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.api.CollectionService;
import app.api.AuthTokenCallback;
import app.api.QueueCallback;
import app.blog.home.PersonalHomeView;
import app.blog.home.MyBlogHomeInfoCallback;
import app.blog.home.PopupCancelResultListener;
import app.blog.home.HomePageOverdueListener;

public class MyBlogHomePresenter implements IBasePresenter {
    /**
     * Null until attachView and after detachView; loadWorks dereferences it without a check, so it
     * requires an attached view.
     */
    public PersonalHomeView view;
    public Context context;
    public CollectionService repository;

    public MyBlogHomePresenter(Context context) {
        this.context = context;
        repository = CollectionService.getInstance(context);
    }

    public void loadWorks(String workType, String contentType, String mpId, int pageIndex, int pageSize){
        // The loading state is shown before the request; HomePageOverdueListener receives the
        // result with this presenter as its reference.
        view.showLoading();
        repository.getWorks(workType, contentType, mpId, pageIndex, pageSize, new HomePageOverdueListener(this));
    }

    public void loadMyBlogList(int type) {
        MyBlogHomeInfoCallback callback = new MyBlogHomeInfoCallback(this);
        Params params = new Params();
        params.put("type", type);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp", params, String.class,
                new QueueCallback(repository, repository.context, callback));
    }

    @Override
    public void attachView(DialogCallback dialogCallback) {
        // Throws ClassCastException when the callback does not implement PersonalHomeView.
        this.view = (PersonalHomeView) dialogCallback;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    public void cancelPopupResult(String videoId) {
        PopupCancelResultListener listener = new PopupCancelResultListener(this);
        // An empty fastjson object serialises to "{}", so the request body carries no data and
        // videoId in the path identifies the target.
        JSON json = new JSONObject();
        CloudBlobRequest.getInstance()
                .postJsonData("/guzzle/v1/mp/popupresult/cancel/" + videoId, json.toJSONString(), String.class,
                        new AuthTokenCallback(repository, repository.context, listener));
    }
}
