package app.api;

import android.content.Context;

/**
 * NetSubscriber that passes the success body or failure message unchanged to a
 * DataApi.DataCallback, which both methods call without a null check.
 */
public class ResultSubscriber extends NetSubscriber<String> {
    public final DataApi.DataCallback callback;

    public ResultSubscriber(DataApi parent, Context context, DataApi.DataCallback callback) {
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
