/*
 * Declares the blog select presenter. It pages blog works by group, catalog and type, toggles a
 * follow and starts login, and reports to a BlogSelectView.
 */
package com.drabetro.client.ui.blog.select;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.blog.select.BlogSelectView;

public interface BlogSelectContract {

public interface IBlogSelectPresenter extends IBasePresenter<BlogSelectView> {

    // 加载数据
    void loadBlogWorks(String gid, String catalogId, String type, int pageIndex, int pageSize);
    /**
     * The same value is handed on to the follow result callback.
     */
    void toggleFollow(int isFollow, String userId);
    /**
     * Takes no arguments, so the presenter itself decides how a login is started.
     */
    void login();

    /**
     * Bound to ON_DESTROY so the presenter drops its view when the owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);

}
}
