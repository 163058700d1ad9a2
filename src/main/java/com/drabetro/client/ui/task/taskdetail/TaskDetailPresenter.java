/*
 * Requests one page of a task's follow list for a TaskDetailView. attachView stores the view.
 * loadTaskDetail sends an onConfirm notice to an attached view, then passes the request to the
 * shared ContentClient with a TaskDetailResultCallback built on this presenter. detachView clears
 * the view.
 */
package com.drabetro.client.ui.task.taskdetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.client.base.IBasePresenter;

import app.api.ContentClient;
import app.common.mvp.DialogCallback;
import app.task.detail.TaskDetailResultCallback;
import app.task.detail.TaskDetailView;

public class TaskDetailPresenter implements IBasePresenter {
    public TaskDetailView view;
    public final ContentClient repository;

    public TaskDetailPresenter(Context context) {
        repository = ContentClient.getInstance(context);
    }

    public void loadTaskDetail(int pageIndex, int pageSize, int taskId, String type, int rancking) {
        if (view != null) {
            view.onConfirm();
        }
        // The request is sent even when no view is attached; only the onConfirm notice depends on
        // one.
        repository.loadFollowList("", pageIndex, pageSize, taskId, type, rancking, null, null,
                new TaskDetailResultCallback(this));
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (TaskDetailView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }
}
