/*
 * Declares the live search presenter: a search by page and text, reported to a LiveSearchView,
 * with detachView bound to ON_DESTROY.
 */
package com.drabetro.client.ui.live.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.live.search.LiveSearchView;

public interface LiveSearchContract {

public interface ILiveSearchPresenter  extends IBasePresenter<LiveSearchView> {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void search(int page, String searchNews);
}
}
