/*
 * Holds the context, a ContentClient obtained from that context, and the task list view that is
 * attached and detached through the dialog callback lifecycle.
 */
package com.drabetro.client.ui.blog.task;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.ContentClient;
import app.common.mvp.DialogCallback;
import app.blog.task.select.TaskListView;

public class TaskPresenter implements TaskContract.ITaskPresenter {
    public Context context;
    public TaskListView view;
    public ContentClient dataManager;

    public TaskPresenter(Context context) {
        this.context = context;
        this.dataManager = ContentClient.getInstance(context);
    }

    @Override
    public void attachView(DialogCallback callback) {
        // The callback must be a TaskListView, or the cast throws ClassCastException.
        this.view = (TaskListView)callback;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }
}
