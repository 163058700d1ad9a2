/*
 * Toggles play and pause on a TikTokView when the view is clicked.
 */
package app.tiktok.listener;

import android.view.View;

import com.drabetro.client.tiktok.component.TikTokView;

import xyz.doikki.videoplayer.controller.ControlWrapper;

/**
 * 播放/暂停
 */
public final class TogglePlayListener implements View.OnClickListener {
    public final TikTokView tikTokView;

    public TogglePlayListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public final void onClick(View view) {
        TikTokView tikTokView = this.tikTokView;
        ControlWrapper controlWrapper = tikTokView.controlWrapper;
        // The control wrapper may not be attached yet, in which case the click does nothing.
        if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }
}
