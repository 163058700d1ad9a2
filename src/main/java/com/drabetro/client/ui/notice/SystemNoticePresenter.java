/*
 * Fetches pages of system notices from "/guzzle/v1/message" for the attached SystemNoticeView.
 * Each request passes a new SystemNoticeResultHandler, built around this presenter, through a
 * NoticeCallback that uses the shared NoticeHolder. The constructor creates that holder lazily,
 * once per process. attachView and detachView set and clear the view that the results are meant
 * for.
 */
package com.drabetro.client.ui.notice;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.api.NoticeHolder;
import app.api.NoticeCallback;
import app.notice.SystemNoticePresenterApi;
import app.notice.SystemNoticeResultHandler;
import app.notice.SystemNoticeView;

public class SystemNoticePresenter implements SystemNoticePresenterApi {
    public NoticeHolder model;
    public SystemNoticeView view;
    public Context context;

    public SystemNoticePresenter(Context context) {
        this.context = context;
        // This is double-checked locking: the holder is created once, with the context of the
        // first presenter. Later presenters reuse the same holder and its original context.
        if (NoticeHolder.instance == null) {
            synchronized (NoticeHolder.class) {
                if (NoticeHolder.instance == null) {
                    NoticeHolder.instance = new NoticeHolder(context);
                }
            }
        }
        this.model = NoticeHolder.instance;
    }

    @Override
    public void loadSystemNotices(int category, int pageIndex, int pageSize) {
        SystemNoticeResultHandler handler = new SystemNoticeResultHandler(this);
        Params params = new Params();
        // The category is sent as the "type" parameter, together with pageindex and pagesize.
        params.put("type", category);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/message", params, String.class,
                new NoticeCallback(model, model.context, handler));
    }

    @Override
    public void attachView(DialogCallback mvpView) {
        // This cast requires the attached view to implement SystemNoticeView.
        view = (SystemNoticeView) mvpView;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    public interface Callback {
        void handleResult(boolean success, String data);
    }
}
