/*
 * Flips mute on the start ad's video view, then sets the volume icon from the state read back
 * afterwards.
 */
package app.ads.view;

import android.view.View;

import com.drabetro.client.post.view.StartAdView;
import com.lorsatec.www.R;

// 切换静音并更新音量图标
public final class StartAdMuteToggleListener implements View.OnClickListener {

  public final StartAdView view;

  public StartAdMuteToggleListener(StartAdView owner) {
    this.view = owner;
  }

  @Override public final void onClick(View view) {
    StartAdView owner = this.view;
    owner.binding.videoView.setMute(!owner.binding.videoView.isMute());
    // The icon follows isMute as read after setMute. For example, a muted player toggled once
    // reports false and shows the volume icon.
    if (owner.binding.videoView.isMute()) {
      owner.binding.ivAdVolume.setImageResource(R.mipmap.icon_ad_video_mute);
    } else {
      owner.binding.ivAdVolume.setImageResource(R.mipmap.icon_ad_video_volume);
    }
  }
}
