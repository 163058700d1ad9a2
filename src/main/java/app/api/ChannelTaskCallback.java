/*
 * Passes the failure message or the success string to a TaskApi.TaskCallback. A success string
 * also goes to TaskTipHelper.TaskResult, with the context held by the TaskApi given to the
 * constructor.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class ChannelTaskCallback extends NetSubscriber {
    public final TaskApi.TaskCallback callback;
    public final TaskApi service;

    public ChannelTaskCallback(TaskApi taskApi, Context context, TaskApi.TaskCallback taskCallback) {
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
        // The caller's callback runs before the task tip.
        TaskTipHelper.TaskResult(this.service.context, str);
    }
}
