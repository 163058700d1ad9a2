package app.ads.view;

import android.view.View;

import com.drabetro.client.player.VideoAdTitleView;
import com.drabetro.client.post.view.VideoAdView;

// 关闭视频广告后隐藏视图并转发关闭事件
public final class VideoAdCloseForwarder implements VideoAdTitleView.AdCloseInterface {

  public final VideoAdView view;

  public VideoAdCloseForwarder(VideoAdView owner) {
    this.view = owner;
  }

  @Override public final void onClose() {
    VideoAdView owner = this.view;
    // The view releases its player and hides before the outer listener hears of the close.
    owner.release();
    owner.setVisibility(View.GONE);
    VideoAdTitleView.AdCloseInterface closeListener = owner.adCloseListener;
    // The outer close listener is optional; without it the close stays local.
    if (closeListener != null) {
      closeListener.onClose();
    }
  }
}
