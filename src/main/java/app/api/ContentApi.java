/*
 * Holds a Context and declares ContentCallback, the single-String result interface that
 * FollowSubscriber reports to.
 */
package app.api;

import android.content.Context;

public class ContentApi {
    public static ContentApi instance;
    public final Context context;

    public ContentApi(Context context) {
        this.context = context;
    }


    public interface ContentCallback {
        void onResult(String resultInfo);
    }
}
