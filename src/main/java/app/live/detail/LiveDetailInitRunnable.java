/*
 * Starts a login on the activity's context and hands the resulting token to a LiveTokenCallback,
 * which continues the chain for the same activity.
 */
package app.live.detail;

import com.drabetro.client.ui.live.detail.LiveDetailActivity;

import d.b.a.LoginHelper;

public final class LiveDetailInitRunnable implements Runnable {
    public final LiveDetailActivity activity;

    @Override
    public final void run() {
        LoginHelper.login(activity.activity, new LiveTokenCallback(activity));
    }

    public LiveDetailInitRunnable(LiveDetailActivity activity) {
        this.activity = activity;
    }
}
