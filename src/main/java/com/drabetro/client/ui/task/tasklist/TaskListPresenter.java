/*
 * Fetches one page of the task list. loadTasks sends an onConfirm notice to an attached view and
 * packs page index, page size and type into request parameters. It then sends a GET on the
 * follow-list path, with a FollowListCallback that wraps the shared ContentClient, its context,
 * and a TaskListResultCallback built on this presenter. attachView and detachView set and clear
 * the view.
 */
package com.drabetro.client.ui.task.tasklist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.ContentClient;
import app.api.FollowListCallback;
import app.common.mvp.DialogCallback;
import app.task.list.TaskListPresenterApi;
import app.task.list.TaskListResultCallback;
import app.task.list.TaskListView;

public class TaskListPresenter implements TaskListPresenterApi {

    public Context context;
    public TaskListView view;
    public ContentClient repository;

    public TaskListPresenter(Context context) {
        this.context = context;
        repository = ContentClient.getInstance(context);
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (TaskListView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void loadTasks(int pageIndex, int pageSize, int type) {
        // The request is sent even after detachView; only the onConfirm notice needs a view.
        if (view != null) {
            view.onConfirm();
        }
        TaskListResultCallback callback = new TaskListResultCallback(this);
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("type", type);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/followlist", params, String.class,
                new FollowListCallback(repository, repository.context, callback));
    }
}
