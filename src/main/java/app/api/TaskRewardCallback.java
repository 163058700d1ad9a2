/*
 * Ignores failures and hands a successful body to TaskTipHelper.TaskResult using the task holder's
 * context; no listener is involved.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class TaskRewardCallback extends NetSubscriber<String> {
    public final TaskHolder holder;

    public TaskRewardCallback(TaskHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(String result) {
        TaskTipHelper.TaskResult(this.holder.context, result);
    }
}
