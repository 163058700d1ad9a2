/*
 * Connects the search screens to the network layer. Searches go through SearchService with a
 * callback built around this presenter. Hot words and follow requests go through CloudBlobRequest
 * using the repository's context. Results reach the screen through view, which attachView sets and
 * detachView clears, so follow must run while a view is attached because it calls view.onConfirm
 * first.
 */
package com.drabetro.client.ui.search;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import d.b.a.LoginHelper;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import app.api.TaskListCallback;
import app.api.TagResultCallback;
import app.api.SearchService;
import app.common.mvp.DialogCallback;
import app.search.listener.FollowResultCallback;
import app.search.listener.SearchResultCallback;
import app.search.listener.SearchResultView;
import app.search.listener.SuggestionResultCallback;
import app.search.listener.SearchLoginTokenCallback;

public class SearchPresenter implements SearchContract.ISearchPresenter {

    public Context context;
    public SearchResultView view;
    public SearchService repository;


    public SearchPresenter(Context context) {
        this.context = context;
        // The service is obtained once per presenter; its context is reused by the hot-word and
        // follow callbacks.
        repository = SearchService.getInstance(context);
    }

    @Override
    public void search(boolean isMp, int pageNum, int pageSize, String categoryKey, String keyword) {
        // A new callback is created for each call and holds this presenter, not the view.
        repository.search(isMp, pageNum, pageSize, categoryKey, keyword, new SearchResultCallback(this));
    }

    @Override
    public void loadHotWords() {
        SuggestionResultCallback callback = new SuggestionResultCallback(this);
        Params params = new Params();
        // The request carries empty parameters and asks for the response as a String.
        CloudBlobRequest.getInstance().getData("/peony/v1/search/hot-words", params, String.class,
                new TagResultCallback(repository, repository.context, callback));
    }

    @Override
    public void follow(int position, String mpId) {
        // onConfirm is signalled before the request is sent.
        view.onConfirm();
        FollowResultCallback callback = new FollowResultCallback(this, position);
        JSONObject object = new JSONObject();
        // position is sent as the "type" field in the body, and mpId travels as a separate
        // argument.
        object.put("type", position);
        CloudBlobRequest.getInstance().postData("/guzzle/v1/mp/follow", object.toJSONString(), mpId, String.class,
                new TaskListCallback(repository, repository.context, callback));
    }

    @Override
    public void attachView(DialogCallback view) {
        // The attached object must implement SearchResultView, or the cast throws.
        this.view = (SearchResultView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void login() {
        // The login result arrives through a callback holding this presenter.
        LoginHelper.login(context, new SearchLoginTokenCallback(this));
    }

}
