/*
 * Same as TaskTipRequest: both outcomes reach the ResultCallback, and only a success is also
 * handed to TaskTipHelper, using the CommentRequest's context rather than the subscriber's.
 */
package comment.ui;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

import app.api.NetSubscriber;

public class TaskTipRequestAlt extends NetSubscriber {
    public final CommentRequest.ResultCallback callback;
    public final CommentRequest request;

    public TaskTipRequestAlt(CommentRequest request, Context context, CommentRequest.ResultCallback callback) {
        super(context);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(String extra) {
        callback.onResult(extra);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws on a non-String result before either consumer runs.
        String extra = (String) result;
        callback.onResult(extra);
        TaskTipHelper.TaskResult(request.context, extra);
    }
}
