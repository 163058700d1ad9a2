/*
 * Holds a Context and declares ListCallback, the single-String interface that the list subscribers
 * report to.
 */
package app.api;

import android.content.Context;

public class ListApi {
    public static ListApi instance;
    public Context context;

    public ListApi(Context context) {
        this.context = context;
    }




    public interface ListCallback {
        void onResult(String result);
    }
}
