/*
 * Skip action for the interest pages: saves false under the user_interest preference and opens the
 * main screen directly. Unlike the next-step button, it submits no selections.
 */
package start.listener;

import android.view.View;

import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.SharedPreferencesHelper;

public final class SkipInterestClickListener implements View.OnClickListener {
  public final SplashActivity activity;

  public SkipInterestClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SplashActivity baseSplashActivity = this.activity;
    SharedPreferencesHelper.getInstance(baseSplashActivity.activity).saveKey("user_interest", false);
    baseSplashActivity.jumpToMain();
  }
}
