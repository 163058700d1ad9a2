/*
 * Forwards both the failure message and the success object, cast to String, to a
 * SearchService.SearchListener.
 */
package app.api;

import android.content.Context;

public class TagResultCallback extends NetSubscriber {
    public final SearchService.SearchListener callback;

    public TagResultCallback(SearchService searchService, Context context, SearchService.SearchListener searchListener) {
        super(context);
        this.callback = searchListener;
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
