/*
 * Requests a share poster for one post. loadPoster builds a JSON body with the post id, the
 * content type and an optional media uid, and picks a default endpoint when no uri is given. It
 * posts that body through the shared CloudBlobRequest, with a ProfileCallback built from the
 * shared TaskHolder and a SharePresenterCallback holding this presenter. attachView and detachView
 * set and clear the ShareView that this presenter exposes.
 */
package com.drabetro.client.ui.share;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;

import app.api.ProfileCallback;
import app.api.TaskHolder;
import app.common.mvp.DialogCallback;
import app.share.dialog.SharePosterPresenter;
import app.share.dialog.SharePresenterCallback;
import app.share.dialog.ShareView;

public class SharePresenter implements SharePosterPresenter {
    public final TaskHolder repository;
    public ShareView view;

    public SharePresenter(Context context) {
        // shared instance, created on first use
        if (TaskHolder.instance == null) {
            TaskHolder.instance = new TaskHolder(context);
        }
        // Every SharePresenter reuses the one TaskHolder, so the context passed here is used only
        // by the presenter that creates it first.
        repository = TaskHolder.instance;
    }

    @Override
    public void loadPoster(String uri, String postId, String contentType, boolean isGuzzle, String mediaUid) {
        TaskHolder taskHolder = repository;
        SharePresenterCallback callback = new SharePresenterCallback(this);
        JSONObject object = new JSONObject();
        object.put("post_id", postId);
        object.put("content_type", contentType);
        // media_uid is sent only when it is non-empty; TextUtils.isEmpty skips both null and "".
        if (!TextUtils.isEmpty(mediaUid)) {
            object.put("media_uid", mediaUid);
        }
        // A null or empty uri falls back to a default poster path. For example, isGuzzle true with
        // uri null posts to /guzzle/v1/poster.
        if (TextUtils.isEmpty(uri)) {
            if (isGuzzle) {
                uri = "/guzzle/v1/poster";
            } else {
                uri = "/peony/v1/poster";
            }
        }
        String json = object.toJSONString();
        CloudBlobRequest.getInstance().postJsonData(uri, json, String.class,
                new ProfileCallback(taskHolder, taskHolder.context, callback));
    }

    @Override
    public void attachView(DialogCallback view) {
        // The cast throws ClassCastException if the view given is not a ShareView.
        this.view = (ShareView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }
}
