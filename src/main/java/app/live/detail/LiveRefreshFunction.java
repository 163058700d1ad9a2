/*
 * Bridge-callable function that restarts the live detail login chain by posting a
 * LiveDetailInitRunnable to the UI thread.
 */
package app.live.detail;

import com.drabetro.client.ui.live.detail.LiveDetailActivity;
import com.pelvator.jsbridge.GdyNativeFunction;

public final class LiveRefreshFunction implements GdyNativeFunction {
    public final LiveDetailActivity activity;

    @Override
    public final Object onInvoke(Object[] args) {
        activity.runOnUiThread(new LiveDetailInitRunnable(activity));
        // Returns true at once, before the posted login has run or finished.
        return true;
    }

    public LiveRefreshFunction(LiveDetailActivity activity) {
        this.activity = activity;
    }
}
