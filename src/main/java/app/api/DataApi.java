/*
 * Holds a Context and declares DataCallback, the single-String interface that the DataApi
 * subscribers call.
 */
package app.api;

import android.content.Context;

public class DataApi {
    public static DataApi instance;
    public Context context;

    public DataApi(Context context) {
        this.context = context;
    }

    public interface DataCallback {
        void onResult(String result);
    }
}
