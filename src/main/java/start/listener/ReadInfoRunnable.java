/*
 * Runnable wrapping one call that loads all read info via ReadItemUtils, using the splash
 * activity's activity field.
 */
package start.listener;

import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.ReadItemUtils;

public final class ReadInfoRunnable implements Runnable {
  public final SplashActivity activity;

  public ReadInfoRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ReadItemUtils.getInstance().getAllReadInfo(activity.activity);
  }
}
