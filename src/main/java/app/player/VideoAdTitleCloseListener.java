/*
 * Click handler that closes the ad through its title view's closeAd directly, without the
 * fullscreen check that VideoAdTitleClickListener makes.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.VideoAdTitleView;

public final class VideoAdTitleCloseListener implements View.OnClickListener {

  public final VideoAdTitleView titleView;

  public VideoAdTitleCloseListener(VideoAdTitleView owner) {
    this.titleView = owner;
  }

  @Override public final void onClick(View view) {
    titleView.closeAd();
  }
}
