/*
 * Declares a presenter for the task list that adds nothing to IBasePresenter but the ON_DESTROY
 * binding of detachView, and reports to a TaskListView.
 */
package com.drabetro.client.ui.blog.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.blog.task.select.TaskListView;

public interface TaskContract {

/**
 * detachView is bound to ON_DESTROY, so a presenter registered as a lifecycle observer drops its
 * view when the owner is destroyed.
 */
public interface ITaskPresenter extends IBasePresenter<TaskListView> {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
