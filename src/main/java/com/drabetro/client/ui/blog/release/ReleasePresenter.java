/*
 * Sits between a BlogReleaseView and two repositories: it loads categories and topics and submits
 * a release entity, with results delivered to callback objects that are given this presenter.
 * attachView stores the view and detachView clears it; loadCategories and loadTopics call the
 * view's onConfirm first when one is attached.
 */
package com.drabetro.client.ui.blog.release;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.ReportResultCallback;
import app.api.CollectionService;
import app.api.ContentClient;
import app.blog.release.BlogReleasePresenter;
import app.blog.release.BlogReleaseView;
import app.blog.release.CategoryListCallback;
import app.blog.release.ReleaseSubmitCallback;
import app.blog.release.TopicListCallback;
import app.common.mvp.DialogCallback;

public class ReleasePresenter implements BlogReleasePresenter {
    public BlogReleaseView view;
    public CollectionService blogRepository;
    public ContentClient categoryRepository;
    public Context context;

    public ReleasePresenter(Context context) {
        this.context = context;
        blogRepository = CollectionService.getInstance(this.context);
        categoryRepository = ContentClient.getInstance(this.context);
    }

    @Override
    public void loadCategories(int page, int pageSize) {
        if (view != null) view.onConfirm();
        CategoryListCallback callback = new CategoryListCallback(this);
        Params params = new Params();
        params.put("pageindex", page);
        params.put("pagesize", pageSize);
        // Categories come back as a raw String; ReportResultCallback receives the blog repository
        // and its context along with the category callback.
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/categorys", params, String.class,
                new ReportResultCallback(blogRepository, blogRepository.context, callback));
    }

    @Override
    public void attachView(DialogCallback view) {
        // Any DialogCallback that is not a BlogReleaseView makes this cast throw
        // ClassCastException.
        this.view = (BlogReleaseView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void loadTopics(int pageIndex, int pageSize, String keywords, boolean top, int type) {
        if (view != null) view.onConfirm();
        categoryRepository.loadTopics(pageIndex, pageSize, keywords, top, new TopicListCallback(this));
    }

    @Override
    public void submitEntity(BlogReleaseEntity entity) {
        // Unlike loadCategories and loadTopics, nothing is sent when no view is attached.
        if (view == null) return;
        view.onConfirm();
        // The entity always goes through createVideo here; there is no update branch like the one
        // in BlogReleaseService.
        blogRepository.createVideo(entity, new ReleaseSubmitCallback(this));
    }
}
