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

    void loadComments(String userId, int isFollowed, String cancel);

    void requestFollow(String userId, boolean isDatura, boolean cancel, String follow);

    void loadWorkList(String postId, boolean isDatura, boolean cancel, boolean isLike, String like);

    void loadBlog(String videoID);

    void showModifyResult(BlogWorksEntity entity);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
