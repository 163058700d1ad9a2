/*
 * Click handler on a VideoAdTitleView. It chooses between leaving fullscreen and closing the ad by
 * the control wrapper's current state.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.VideoAdTitleView;

// 全屏时先退出全屏，否则关闭广告
public final class VideoAdTitleClickListener implements View.OnClickListener {

  public final VideoAdTitleView titleView;

  public VideoAdTitleClickListener(VideoAdTitleView owner) {
    this.titleView = owner;
  }

  @Override public final void onClick(View view) {
    VideoAdTitleView owner = titleView;
    // In fullscreen a click only leaves fullscreen, so closing the ad then takes a second click.
    if (owner.controlWrapper.isFullScreen()) {
      owner.controlWrapper.toggleFullScreen();
    } else {
      owner.closeAd();
    }
  }
}
