/*
 * Standalone NetSubscriber that forwards the success body or the failure message unchanged to a
 * DataApi.DataCallback. That callback must be non-null, because both methods call it directly.
 */
package app.api;

import android.content.Context;

public class CallbackSubscriber extends NetSubscriber<String> {
    public final DataApi.DataCallback callback;


    public CallbackSubscriber(DataApi parent, Context context, DataApi.DataCallback callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public void onFailure(String s) {
        callback.onResult(s);
    }

    @Override
    public void onSuccess(String s) {
        callback.onResult(s);
    }
}
