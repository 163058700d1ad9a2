/*
 * Forwards both the failure message and the success object, cast to String, to one
 * CallbackHolder.ResultListener through the same onResult method.
 */
package app.api;

import android.content.Context;

public class ListResultCallback extends NetSubscriber {
    public final CallbackHolder.ResultListener callback;

    public ListResultCallback(CallbackHolder callbackHolder, Context context, CallbackHolder.ResultListener resultListener) {
        super(context);
        this.callback = resultListener;
    }

    @Override
    public void onFailure(String str) {
        this.callback.onResult(str);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        this.callback.onResult(str);
    }
}
