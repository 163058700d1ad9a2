/*
 * Sends live-channel search requests for SearchLiveFragment. The constructor takes the shared
 * SearchService. Each search call sends one GET with the page number, the keyword and a fixed page
 * size of 20. The reply goes to a LiveSearchResultCallback built around this presenter, whose view
 * is set only between attachView and detachView.
 */
package com.drabetro.client.ui.live.search;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.FollowCallback;
import app.api.SearchService;
import app.common.mvp.DialogCallback;
import app.live.search.LiveSearchResultCallback;
import app.live.search.LiveSearchView;

public class LiveSearchPresenter implements LiveSearchContract.ILiveSearchPresenter {
    public SearchService dataSource;
    public LiveSearchView view;

    public LiveSearchPresenter(Context context) {
        dataSource = SearchService.getInstance(context);
    }

    @Override
    public void attachView(DialogCallback view) {
        // The cast needs the attached object to implement LiveSearchView, or it throws
        // ClassCastException.
        this.view = (LiveSearchView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void search(int page, String searchNews) {
        SearchService source = dataSource;
        LiveSearchResultCallback callback = new LiveSearchResultCallback(this);
        Params params = new Params();
        // page is 1-based because SearchLiveFragment starts at 1 and resets to 1 on refresh.
        params.put("page", page);
        params.put("k", searchNews);
        params.put("per_page", 20);
        // FollowCallback gets the service and its context, so a reply that arrives after
        // detachView finds view null.
        CloudBlobRequest.getInstance().getData("/polyv/channel/search", params, String.class, new FollowCallback(source, source.context, callback));
    }
}
