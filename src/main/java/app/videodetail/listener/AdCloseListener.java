/*
 * Reacts to the ad title bar's close action. If the main player is in full-screen mode it leaves
 * it, then it starts the main video through the detail activity.
 */
package app.videodetail.listener;

import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.player.VideoAdTitleView;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

public final class AdCloseListener implements VideoAdTitleView.AdCloseInterface {
    public final VideoDetailActivity activity;

    @Override
    public final void onClose() {
        VideoDetailActivity activity = this.activity;
        // Full screen is left first, so the main video starts in the normal layout.
        if (((ActivityVideoDetailBinding) activity.binding).player.isFullScreen()) {
            ((ActivityVideoDetailBinding) activity.binding).player.stopFullScreen();
        }
        activity.playMainVideo();
    }

    public AdCloseListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
