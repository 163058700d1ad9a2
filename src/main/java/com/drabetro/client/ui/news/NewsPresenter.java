package com.drabetro.client.ui.news;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.api.VoteResultCallback;
import app.api.VoteTaskCallback;
import app.api.VoteService;
import app.news.MenuNewsResultCallback;
import app.news.NewsLikeResultCallback;
import app.news.NewsView;

public class NewsPresenter implements NewsContract.INewsPresenter {
    public NewsView view;
    public VoteService dataManager;

    public NewsPresenter(Context context) {
        dataManager = VoteService.getInstance(context);
    }

    @Override
    public void loadNews(boolean isGuzzleService, String contentId, int pageIndex, int pageCount) {
        // The result callback holds this presenter so the response can reach the attached view.
        MenuNewsResultCallback callback = new MenuNewsResultCallback(this);
        Params params = new Params();
        params.put("gid", contentId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageCount);
        // The flag picks between the guzzle and peony endpoint families; the same choice is made
        // in updateLike. The request sends gid, pageindex and pagesize as query parameters.
        CloudBlobRequest.getInstance()
                .getData(isGuzzleService ? "/guzzle/v1/content" : "/peony/v1/content", params, String.class,
                        new VoteResultCallback(dataManager, dataManager.context, callback));
    }

    @Override
    public void attachView(DialogCallback mvpView) {
        // view is set only between attachView and detachView; at other times it is null.
        this.view = (NewsView) mvpView;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    @Override
    public void updateLike(boolean isGuzzleService, boolean isLike, boolean isComment, String commentId) {
        NewsLikeResultCallback callback = new NewsLikeResultCallback(this);
        JSONObject object = new JSONObject();
        // Star value 1 means like and 2 means unlike.
        if (isLike) {
            object.put("star", 1);
        } else {
            object.put("star", 2);
        }
        // commentId is sent as comment_id with type 2 for a comment. Otherwise it is sent as
        // media_id with type 1.
        if (isComment) {
            object.put("type", 2);
            object.put("comment_id", commentId);
        } else {
            object.put("type", 1);
            object.put("media_id", commentId);
        }
        // The body is posted as a JSON string, and the reply goes through VoteTaskCallback to
        // NewsLikeResultCallback.
        CloudBlobRequest.getInstance()
                .postJsonData(isGuzzleService ? "/guzzle/v1/star" : "/peony/v1/star", object.toJSONString(), String.class,
                        new VoteTaskCallback(dataManager, dataManager.context, callback));
    }
}
