/*
 * Network subscriber that forwards failure text and successful results to a ResultCallback. On
 * success it also passes the response to TaskTipHelper with the request's context. The callback
 * runs before TaskTipHelper, and failures skip TaskTipHelper.
 */
package comment.ui;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

import app.api.NetSubscriber;

public class TaskTipRequest extends NetSubscriber {
    public final CommentRequest.ResultCallback callback;
    public final CommentRequest request;

    public TaskTipRequest(CommentRequest request, Context context, CommentRequest.ResultCallback callback) {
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
        String extra = (String) result;
        callback.onResult(extra);
        TaskTipHelper.TaskResult(request.context, extra);
    }
}
