/*
 * Skip button of the splash screen: it stops the activity's countdown and goes on to the main
 * screen at once.
 */
package start.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.drabetro.client.ui.start.SplashActivity;

public final class SplashSkipClickListener implements View.OnClickListener {
  public final SplashActivity activity;

  public SplashSkipClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SplashActivity baseSplashActivity = this.activity;
    CountDownTimer countDownTimer = baseSplashActivity.countDownTimer;
    // The timer may not exist yet. Cancelling it stops the countdown once the user skips straight
    // to the main screen.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // jumpToMain runs whether or not a timer existed, so skipping also works before the countdown
    // has started.
    baseSplashActivity.jumpToMain();
  }
}
