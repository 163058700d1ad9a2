/*
 * Declares the short video presenter. It pages videos from VideoParams, loads one content by path
 * and share URI, follows, collects, likes, deletes a work and shows a modified work, all reported
 * to a ShortVideoView. Most calls that change state take an endpoint path first.
 */
package com.drabetro.client.ui.shotvideo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.VideoParams;

import app.ui.shortvideo.ShortVideoView;

public interface ShortVideoContract {

public interface IShortViewPresenter extends IBasePresenter<ShortVideoView> {
    void loadVideoList(VideoParams params);

    void login();

    void loadContent(String path, boolean isGuzzle, String shareUri);

    void followUser(String path, int followType, String userId);

    void collect(String path, boolean isMp, boolean isCollect, String postId);

    void like(String path, boolean isMp, boolean isLike, boolean isComment, String postId);

    void deleteWork(String postId);

    void showModifyResult(BlogWorksEntity entity);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
