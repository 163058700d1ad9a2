/*
 * Receives the start ad view's outcome. When the ad was shown, it reveals the ad view and the skip
 * control and starts the countdown. Otherwise it goes directly to the main screen.
 */
package start.listener;

import android.view.View;

import com.drabetro.client.post.view.StartAdView;
import com.drabetro.client.ui.start.SplashActivity;

public class StartAdViewCallback implements StartAdView.AdShowInterface {
    public final SplashActivity activity;

    public StartAdViewCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void onAdFinished(boolean isShow) {
        if (isShow) {
            activity.binding.startAdView.setVisibility(View.VISIBLE);
            activity.binding.llSkip.setVisibility(View.VISIBLE);
            activity.countDownTimer.start();
        } else {
            activity.jumpToMain();
        }
    }
}
