/*
 * Fetches the token that LiveDetailActivity injects into its web page. The constructor creates the
 * shared CommentHolder on first use and reuses it later. loadData sends a parameterless GET to the
 * live login path, and the reply goes to a LiveDetailDataCallback built around this presenter.
 * view holds the screen only between attachView and detachView.
 */
package com.drabetro.client.ui.live.detail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.CommentCallback;
import app.api.CommentHolder;
import app.common.mvp.DialogCallback;
import app.live.detail.LiveDetailContract;
import app.live.detail.LiveDetailDataCallback;
import app.live.detail.LiveDetailView;

public class LiveDetailPresenter implements LiveDetailContract {
    public CommentHolder dataSource;
    public LiveDetailView view;

    public LiveDetailPresenter(Context context) {
        // Only the first presenter's context builds the shared holder; later contexts are ignored.
        if (CommentHolder.instance == null) {
            CommentHolder.instance = new CommentHolder(context);
        }
        dataSource = CommentHolder.instance;
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (LiveDetailView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void loadData() {
        CommentHolder source = dataSource;
        LiveDetailDataCallback callback = new LiveDetailDataCallback(this);
        Params params = new Params();
        // CommentCallback gets the holder and its stored context, and LiveDetailDataCallback gets
        // this presenter, so a reply after detachView finds view null.
        CloudBlobRequest.getInstance()
                .getData("/live/v1/mobile/guangdianyun/login", params, String.class, new CommentCallback(source, source.context, callback));
    }
}
