/*
 * Click handler on the playback controls that calls togglePlay on the control wrapper, so the same
 * button both starts and pauses.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.VodControlView;

/**
 * 播放/暂停
 */
public final class VodPlayClickListener implements View.OnClickListener {
    public final VodControlView controlView;

    public VodPlayClickListener(VodControlView owner) {
        this.controlView = owner;
    }

    @Override
    public final void onClick(View view) {
        controlView.controlWrapper.togglePlay();
    }
}
