/*
 * Declares the news presenter. It pages news for a post id with an isMp flag and updates a like on
 * an item, reporting to a NewsView.
 */
package com.drabetro.client.ui.news;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.news.NewsView;

public interface NewsContract {

public interface INewsPresenter extends IBasePresenter<NewsView> {
    /**
     * detachView runs on the owner's ON_DESTROY event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner owner);

    /**
     * page is 1-based; 1 means refresh from the start.
     */
    void loadNews(boolean isMp, String postId, int page, int pageSize);

    /**
     * isLike, isMp and isSVideo are passed together with the item id.
     */
    void updateLike(boolean isLike, boolean isMp, boolean isSVideo, String id);
}
}
