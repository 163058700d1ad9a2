/*
 * Declares the search presenter. It runs a paged search by isMp, category key and keyword, loads
 * hot words, follows by row position and user id, and starts login.
 */
package com.drabetro.client.ui.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import app.search.listener.SearchResultView;

public interface SearchContract {

/**
 * Presenter contract shared by the search screen and its tab fragments. Results come back through
 * SearchResultView.
 */
public interface ISearchPresenter extends IBasePresenter<SearchResultView> {
    void search(boolean isMp, int pageNum, int pageSize, String categoryKey, String keyword);

    void loadHotWords();

    /**
     * Takes the list row as well as the user id, so the follow result can be matched to that row.
     */
    void follow(int position, String userId);

    /**
     * Annotated so that, when registered as a lifecycle observer, it runs on the owner's
     * ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

    void login();
}
}
