/*
 * Click handler on the playback controls that toggles full screen through the control wrapper. It
 * passes the Activity found from the clicked view's context, the same call the title view's back
 * button makes.
 */
package app.player;

import android.view.View;

import com.drabetro.client.player.VodControlView;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 进入或退出全屏，横竖屏随之切换
 */
public final class VodFullScreenClickListener implements View.OnClickListener {
    public final VodControlView controlView;

    public VodFullScreenClickListener(VodControlView owner) {
        this.controlView = owner;
    }

    @Override
    public final void onClick(View view) {
        controlView.controlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(view.getContext()));
    }
}
