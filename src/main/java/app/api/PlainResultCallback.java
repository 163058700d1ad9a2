/*
 * Forwards the failure message or the success string to a TaskApi.TaskCallback. Unlike the similar
 * callbacks, it accepts a null callback and then drops the result silently.
 */
package app.api;

import android.content.Context;

public class PlainResultCallback extends NetSubscriber {
    public final TaskApi.TaskCallback callback;

    public PlainResultCallback(TaskApi taskApi, Context context, TaskApi.TaskCallback taskCallback) {
        super(context);
        this.callback = taskCallback;
    }

    @Override
    public void onFailure(String str) {
        TaskApi.TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            taskCallback.onResult(str);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast happens before the null check, so a non-String success object throws even with
        // no callback.
        String str = (String) obj;
        TaskApi.TaskCallback taskCallback = this.callback;
        if (taskCallback != null) {
            taskCallback.onResult(str);
        }
    }
}
