package app.api;

import android.content.Context;

/**
 * Forwards the response text or failure message to a ListApi.ListCallback. Both paths check for
 * null first, so a subscriber built without a callback runs the request and ignores its outcome.
 */
public class ListSubscriber extends NetSubscriber<String> {
    public final ListApi.ListCallback callback;

    public ListSubscriber(ListApi parent, Context context, ListApi.ListCallback callback) {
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
