/*
 * Forwards both the failure message and the success object, cast to String, to a
 * CollectionService.ResultCallback.
 */
package app.api;

import android.content.Context;

public class ReportResultCallback extends NetSubscriber {
    public final CollectionService.ResultCallback callback;

    public ReportResultCallback(CollectionService collectionService, Context context, CollectionService.ResultCallback resultCallback) {
        super(context);
        this.callback = resultCallback;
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
