/*
 * Registered on the ad view as its state-change listener. It keeps only the detail activity and
 * declares no method besides its constructor.
 */
package app.videodetail.listener;

import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

public final class AdStateChangeListener implements VideoAdView.OnAdStateChangedListener {
    public final VideoDetailActivity activity;

    public AdStateChangeListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
