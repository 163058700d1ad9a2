/*
 * Countdown for the video ad title view. Each tick writes the whole seconds left into tvDuration
 * as a number followed by S, and finishing calls closeAd.
 */
package app.player;

import android.os.CountDownTimer;

import com.drabetro.client.player.VideoAdTitleView;

public class VideoAdCountdownTimer extends CountDownTimer {

  public final VideoAdTitleView titleView;

  public VideoAdCountdownTimer(VideoAdTitleView owner, final long startMillis,
      final long intervalMillis) {
    super(startMillis, intervalMillis);
    titleView = owner;
  }

  @Override public void onFinish() {
    // When the countdown ends it closes the ad through the same closeAd that the title's click
    // handlers use.
    titleView.closeAd();
  }

  // 剩余不足 1 秒时仍显示 1S
  @Override public void onTick(final long millisUntilFinished) {
    final int millsperSecond = 1000;
    // Seconds are floored, so 2500 ms shows 2S, while 999 ms divides to 0 and takes the else
    // branch.
    if (millisUntilFinished != 0L && millisUntilFinished / millsperSecond != 0L) {
      titleView.tvDuration.setText(millisUntilFinished / millsperSecond + "S");
    } else {
      titleView.tvDuration.setText("1S");
    }
  }
}
