/*
 * Skip action for the slide view: saves false under user_interest and hides the slide container.
 * It then lets the activity choose the next screen from the login state instead of jumping
 * straight to main.
 */
package start.listener;

import android.view.View;

import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.SharedPreferencesHelper;

public final class SlideSkipClickListener implements View.OnClickListener {
  public final SplashActivity activity;

  public SlideSkipClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SplashActivity baseSplashActivity = this.activity;
    SharedPreferencesHelper.getInstance(baseSplashActivity.activity).saveKey("user_interest", false);
    baseSplashActivity.binding.flSlideView.setVisibility(View.GONE);
    baseSplashActivity.navigateByLoginState();
  }
}
