/*
 * Click listener for the start-screen ad view: it reports the click for the stored entity and,
 * when the view has a callback, pauses the video and opens the ad detail through that callback's
 * activity.
 */
package app.ads.view;

import android.view.View;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.post.view.StartAdView;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import start.listener.StartAdViewCallback;

// 上报点击统计，暂停视频后交给启动页处理
public final class StartAdOpenListener implements View.OnClickListener {

  public final StartAdView view;
  /**
   * Its requestUrl is the address of the click report, so the entity must not be null.
   */
  public final StartAdEntity entity;

  public StartAdOpenListener(StartAdView owner, StartAdEntity entity) {
    this.view = owner;
    this.entity = entity;
  }

  /**
   * When adShowInterface is set it must be a StartAdViewCallback, because it is cast to that type
   * to reach the activity.
   */
  @Override public final void onClick(View view) {
    StartAdView owner = this.view;
    StartAdEntity entity = this.entity;
    // The click statistic is reported first, even when no callback is set.
    CloudBlobRequest.getInstance().tjData(entity.requestUrl, new Params());
    // Without a callback only the report happens, and the video is not paused.
    if (owner.adShowInterface != null) {
      // The video is paused before the start screen opens the ad detail.
      owner.binding.videoView.pause();
      ((StartAdViewCallback) owner.adShowInterface).activity.openAdDetail();
    }
  }
}
