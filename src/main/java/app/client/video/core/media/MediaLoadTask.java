/*
 * Runnable that passes the stored activity and callback to LoginHelper.queryMedia with 0 as the
 * second argument. The query runs on whatever thread calls run, and results reach the caller only
 * through the callback.
 */
package app.client.video.core.media;

import android.app.Activity;

import app.video.selectmedia.callbacks.MediaLoadCallback;
import d.b.a.LoginHelper;

/**
 * Lists the device's pictures, newest first, for the callback.
 */
public class MediaLoadTask implements Runnable {
    public final Activity activity;
    public final MediaLoadCallback callback;

    public MediaLoadTask(Activity activity, MediaLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        LoginHelper.queryMedia(activity, 0, callback);
    }
}
