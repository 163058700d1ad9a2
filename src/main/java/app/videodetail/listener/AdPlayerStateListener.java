/*
 * Registered on the ad view as its player-state listener. It keeps only the detail activity and
 * declares no method besides its constructor.
 */
package app.videodetail.listener;

import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

public final class AdPlayerStateListener implements VideoAdView.OnAdPlayerStateListener {
    public final VideoDetailActivity activity;

    public AdPlayerStateListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
