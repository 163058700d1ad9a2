/*
 * Presenter for the blogger list: it sends the paged content request, follow and unfollow
 * requests, and the login flow, each result going to the attached BlogSelectView through a
 * callback object that holds this presenter. attachView must run before toggleFollow, which calls
 * the view directly, and detachView clears the view.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.CollectionService;
import app.api.VoteService;
import app.api.VoteTaskRecordCallback;
import app.blog.select.BlogFollowResultCallback;
import app.blog.select.BlogSelectView;
import app.blog.select.LoginTokenCallback;
import app.blog.select.MenuNewsCallback;
import app.common.mvp.DialogCallback;
import d.b.a.LoginHelper;

public class BlogSelectPresenter implements BlogSelectContract.IBlogSelectPresenter {

    public VoteService repository;
    public BlogSelectView view;
    public Context context;

    public BlogSelectPresenter(Context context) {
        this.context = context;
        repository = VoteService.getInstance(context);
    }

    @Override
    public void toggleFollow(int newState, String uid) {
        // The view must be attached here, or this call throws.
        view.showDialog();
        // 关注、取消关注
        CollectionService.getInstance(context).followUser("", newState, uid, new BlogFollowResultCallback(this, newState));
    }

    @Override
    public void attachView(DialogCallback baseView) {
        this.view = (BlogSelectView) baseView;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        view = null;
    }

    @Override
    public void loadBlogWorks(String gId, String catalogId, String type, int pageIndex, int pageSize) {
        VoteService repository = this.repository;
        MenuNewsCallback callback = new MenuNewsCallback(this);
        // 分页获取内容列表
        Params params = new Params();
        // Query fields: group id, 1-based page index, page size, catalog id, group type and a
        // fixed batch_size of 10.
        params.put("gid", gId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("catalog_id", catalogId);
        params.put("group_type", type);
        params.put("batch_size", 10);
        // The body comes back as a String; VoteTaskRecordCallback passes it on to
        // MenuNewsCallback, which reports to this presenter.
        CloudBlobRequest.getInstance().getData("/guzzle/v1/content", params, String.class, new VoteTaskRecordCallback(repository, repository.context, callback));
    }

    @Override
    public void login() {
        // 登录
        LoginHelper.login(context, new LoginTokenCallback(this));
    }
}
