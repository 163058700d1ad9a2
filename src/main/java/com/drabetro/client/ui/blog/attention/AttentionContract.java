/*
 * Declares the presenter for the attention screen. It loads sort categories and pages of blogs,
 * follows a user and starts login, and its results go to a view of type V that extends
 * AttentionView.
 */
package com.drabetro.client.ui.blog.attention;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.blog.attention.AttentionView;

public interface AttentionContract {

/**
 * Presenter contract for the attention screen.
 */
public interface  IAttentionPresenter<V extends AttentionView> extends IBasePresenter<V> {
    /**
     * Pages the sort categories by index and size, the same way loadBlogs pages blogs.
     */
    void loadSortCategories(int pageIndex, int pageSize);

    /**
     * The fragment passes type 1, 2 or 3. The code is only set for type 3.
     */
    void loadBlogs(int type, String code, int pageIndex, int pageSize);

    void followUser(int isFollow, String userId);

    /**
     * Bound to ON_DESTROY, so the view is dropped together with the observed lifecycle.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void login();
}
}
