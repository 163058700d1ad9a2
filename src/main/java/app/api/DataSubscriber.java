/*
 * NetSubscriber that forwards the success body or failure message as-is to a DataApi.DataCallback,
 * which both methods call without a null check.
 */
package app.api;

import android.content.Context;

public class DataSubscriber extends NetSubscriber<String> {
    public final DataApi.DataCallback callback;


    public DataSubscriber(DataApi parent, Context context, DataApi.DataCallback callback) {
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
