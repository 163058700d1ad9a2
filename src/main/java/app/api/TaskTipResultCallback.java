/*
 * Forwards the failure message or the success string to a TaskApi.TaskCallback. Success strings
 * then also go to TaskTipHelper.TaskResult, using the context of the TaskApi given to the
 * constructor.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class TaskTipResultCallback extends NetSubscriber {
    public final TaskApi.TaskCallback callback;
    public final TaskApi service;

    public TaskTipResultCallback(TaskApi taskApi, Context context, TaskApi.TaskCallback taskCallback) {
        super(context);
        this.service = taskApi;
        this.callback = taskCallback;
    }

    @Override
    public void onFailure(String str) {
        this.callback.onResult(str);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        this.callback.onResult(str);
        TaskTipHelper.TaskResult(this.service.context, str);
    }
}
