/*
 * Fills the detail page's poster container from the detail list of an ad result. The container is
 * emptied first, so a repeated result replaces old posters instead of stacking them; a null entity
 * or an empty list leaves it unchanged. Each poster is flagged as a detail ad and is added only if
 * the login helper allows it for this post, with a remove listener bound to that poster.
 */
package app.videodetail.listener;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.post.view.BasePosterView;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

import app.api.AdApi;
import d.b.a.LoginHelper;

import java.util.List;
import java.util.Objects;

public final class PosterListLoader implements AdApi.AdCallback {
    public final VideoDetailActivity activity;

    @Override
    public final void onResult(PosterEntity posterEntity) {
        VideoDetailActivity activity = this.activity;
        int defaultFlag = VideoDetailActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        if (posterEntity != null && posterEntity.detail != null && posterEntity.detail.size() != 0) {
            ((ActivityVideoDetailBinding) activity.binding).llPoster.removeAllViews();
            List<Poster> list = posterEntity.detail;
            for (int index = 0; index < list.size(); index++) {
                Poster poster = list.get(index);
                // The flag is set on every poster in the list, including those that end up not
                // shown.
                poster.isDetailAd = true;
                if (LoginHelper.shouldShowPoster(activity.activity, activity.postId, poster.posterId)) {
                    BasePosterView basePosterView = LoginHelper.createPosterView(activity.activity, poster, new PosterRemoveListener(activity, poster));
                    ((ActivityVideoDetailBinding) activity.binding).llPoster.addView(basePosterView);
                }
            }
        }
    }

    public PosterListLoader(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
