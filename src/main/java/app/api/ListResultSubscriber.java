package app.api;

import android.content.Context;

/**
 * NetSubscriber that forwards the success body or failure message to a ListApi.ListCallback.
 * Unlike the DataApi subscribers, it accepts a null callback, in which case the result is simply
 * discarded.
 */
public class ListResultSubscriber extends NetSubscriber<String> {
    public final ListApi.ListCallback callback;

    public ListResultSubscriber(ListApi parent, Context context, ListApi.ListCallback callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public void onFailure(String s) {
        if (callback != null) {
            callback.onResult(s);
        }
    }

    @Override
    public void onSuccess(String s) {
        if (callback != null) {
            callback.onResult(s);
        }
    }
}
