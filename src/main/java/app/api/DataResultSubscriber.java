/*
 * NetSubscriber that forwards either outcome's text, unchanged, to a DataApi.DataCallback. Neither
 * method checks the callback for null, so it must be non-null.
 */
package app.api;

import android.content.Context;

public class DataResultSubscriber extends NetSubscriber<String> {
    public final DataApi.DataCallback callback;

    public DataResultSubscriber(DataApi parent, Context context, DataApi.DataCallback callback) {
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
