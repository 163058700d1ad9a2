/*
 * Same forwarding as CallbackOnlyRequest: failure text and a successful result both go unchanged
 * to the ResultCallback, which must parse either form.
 */
package comment.ui;

import android.content.Context;

import app.api.NetSubscriber;

public class CallbackOnlyRequestAlt extends NetSubscriber {
    public final CommentRequest.ResultCallback callback;

    public CallbackOnlyRequestAlt(CommentRequest request, Context context, CommentRequest.ResultCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onFailure(String extra) {
        callback.onResult(extra);
    }

    @Override
    public void onSuccess(Object result) {
        // A non-String result throws ClassCastException here.
        String extra = (String) result;
        callback.onResult(extra);
    }
}
