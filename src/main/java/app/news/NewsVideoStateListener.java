/*
 * Watches the news fragment's shared video player. When the play state becomes 0, it detaches the
 * video view from its parent and sets playingPosition to -1, so no list position is recorded as
 * playing.
 */
package app.news;

import com.drabetro.client.ui.news.NewsFragment;

import java.util.Objects;

import com.drabetro.client.utils.ViewUtils;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class NewsVideoStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final NewsFragment fragment;

    public NewsVideoStateListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public void onPlayStateChanged(int i2) {
        if (i2 == 0) {
            ViewUtils.removeSelfFromParent(this.fragment.videoView);
            int i3 = this.fragment.playingPosition;
            NewsFragment newsFragment = this.fragment;
            Objects.requireNonNull(newsFragment);
            newsFragment.playingPosition = -1;
        }
    }
}
