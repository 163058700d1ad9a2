/*
 * Holds the data service for the blog home page and the view it drives; view is set by attachView
 * and cleared by detachView, so it is only usable between those two calls.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.client.base.IBasePresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;
import app.blog.home.BlogHomeView;

public class BlogHomePagePresenter implements IBasePresenter {

    public BlogHomeView view;
    public CollectionService dataManager;

    public BlogHomePagePresenter(Context context) {
        this.dataManager = CollectionService.getInstance(context);
    }

    @Override
    public void attachView(DialogCallback baseView) {
        view = (BlogHomeView) baseView;
    }

    @Override
   public void detachView(LifecycleOwner owner) {
        view = null;
    }
}
