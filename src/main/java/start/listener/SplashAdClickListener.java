/*
 * Holds nothing but the activity, so every tap, including a repeated one, calls openAdDetail
 * again.
 */
package start.listener;

import android.view.View;

import com.drabetro.client.ui.start.SplashActivity;

/**
 * Tapping this view opens the start ad's detail page through openAdDetail.
 */
public final class SplashAdClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashAdClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAdDetail();
    }
}
