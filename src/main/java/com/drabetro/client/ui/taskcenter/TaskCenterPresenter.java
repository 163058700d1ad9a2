/*
 * Sends the task center's two requests: loadTaskCenter sends a GET and signIn sends a POST, both
 * with empty parameters. Each request goes through a callback that wraps the shared
 * TaskCenterHolder, its context, and a result callback built on this presenter. The view is only
 * stored and cleared here.
 */
package com.drabetro.client.ui.taskcenter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.TaskCenterFetchCallback;
import app.api.TaskCenterHolder;
import app.api.TaskCenterCallback;
import app.taskcenter.SignResultCallback;
import app.taskcenter.TaskCenterResultCallback;
import app.common.mvp.DialogCallback;
import app.taskcenter.ITaskCenterView;

public class TaskCenterPresenter implements TaskCenterContract.ITaskCenterPresenter {

    public ITaskCenterView view;

    public TaskCenterHolder repository;

    public TaskCenterPresenter(Context context) {
        // Shared data source, created on first use
        if (TaskCenterHolder.instance == null) {
            // All presenters share this holder, so the context passed by the first constructor
            // call is the one kept and later contexts are ignored.
            TaskCenterHolder.instance = new TaskCenterHolder(context);
        }
        repository = TaskCenterHolder.instance;
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (ITaskCenterView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void loadTaskCenter() {
        TaskCenterResultCallback callback = new TaskCenterResultCallback(this);
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/peony/v1/taskcenter", params, String.class,
                new TaskCenterCallback(repository, repository.context, callback));
    }

    @Override
    public void signIn() {
        SignResultCallback callback = new SignResultCallback(this);
        Params params = new Params();
        CloudBlobRequest.getInstance().postData("/peony/v1/taskcenter/signin", params, String.class,
                new TaskCenterFetchCallback(repository, repository.context, callback));
    }

    /**
     * Reports an outcome as a success flag with a message.
     */
    public interface Callback {
        void onResult(boolean success, String message);
    }
}
