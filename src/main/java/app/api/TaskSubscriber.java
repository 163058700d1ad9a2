/*
 * Named form of the loadContent subscriber. It forwards results to an optional
 * TaskApi.TaskCallback, checking for null on both outcomes. On success it also passes the body to
 * TaskTipHelper.TaskResult with the context of the TaskApi it was given, after the callback.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class TaskSubscriber extends NetSubscriber<String> {
    public final TaskApi.TaskCallback callback;
    public final TaskApi api;

    public TaskSubscriber(TaskApi api, Context context, TaskApi.TaskCallback callback) {
        super(context);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(String s) {
        if (callback != null) {
            callback.onResult(s);
        }
    }

    @Override
    public void onSuccess(String s) {
        if (callback != null) {
            callback.onResult(s);
        }
        TaskTipHelper.TaskResult(api.context, s);
    }
}
