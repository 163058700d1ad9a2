/*
 * Declares the circle attention presenter. It pages a follow list by type, keyword, page and page
 * size, follows a user and starts login, and reports to a view of type V.
 */
package com.drabetro.client.ui.mine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.mine.OfficialAccountView;

public interface CircleAttentionContract {

/**
 * Presenter contract for the circle follow list. detachView is bound to ON_DESTROY, so the view
 * reference is dropped when the owner is destroyed.
 */
public interface ICircleAttentionPresenter<V extends OfficialAccountView> extends IBasePresenter<V> {

    void loadFollowList(int type, String keyword, int page, int pagesize);

    /**
     * follow is an int code passed on together with the user id.
     */
    void followUser(int follow, String userId);

    void login();


    /**
     * 生命周期的注解方法绑定
     *
     * @param owner
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
