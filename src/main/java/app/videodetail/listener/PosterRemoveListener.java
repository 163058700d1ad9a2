/*
 * Handles the close action of one detail poster. It records the close for this post and poster id
 * through the login helper, then removes the poster's view from the container.
 */
package app.videodetail.listener;

import android.view.View;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

import app.ads.PosterCloseListener;
import d.b.a.LoginHelper;

public final class PosterRemoveListener implements PosterCloseListener {
    public final VideoDetailActivity activity;
    /**
     * The poster is fixed at construction, and the entity passed to onPosterClose is not read, so
     * the id always comes from this field.
     */
    public final Poster poster;

    @Override
    public final void onPosterClose(PosterEntity posterEntity, View view) {
        VideoDetailActivity activity = this.activity;
        Poster poster = this.poster;
        LoginHelper.markPosterClosed(activity.activity, activity.postId, poster.posterId);
        ((ActivityVideoDetailBinding) activity.binding).llPoster.removeView(view);
    }

    public PosterRemoveListener(VideoDetailActivity videoDetailActivity, Poster poster) {
        this.activity = videoDetailActivity;
        this.poster = poster;
    }
}
