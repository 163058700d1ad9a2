/*
 * Handles the ad lookup result for the video detail page. It takes the first poster of the video
 * list, stores it on the activity and the ad view, points the ad player at the poster's video URL
 * and wires the close and state listeners. A poster marked as opening is shown at once. The detail
 * request goes out after every result, including a null entity or an empty list, so the content
 * fetch follows the ad lookup.
 */
package app.videodetail.listener;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

import app.api.AdApi;

import java.util.List;
import java.util.Objects;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class AdPosterListener implements AdApi.AdCallback {
    public final VideoDetailActivity activity;

    @Override
    public final void onResult(PosterEntity posterEntity) {
        VideoDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (posterEntity != null) {
            List<Poster> list = posterEntity.video;
            if (list != null && list.size() > 0) {
                // Only the first poster is used; any further entries are ignored.
                Poster poster = posterEntity.video.get(0);
                activity.poster = poster;
                VideoAdView videoAdView = ((ActivityVideoDetailBinding) activity.binding).videoAdView;
                BaseVideoView baseVideoView = videoAdView.binding.adPlayer;
                // The URL is set only when both the ad player view and the poster exist, but the
                // listeners below are attached either way.
                if (!(baseVideoView == null || poster == null)) {
                    videoAdView.poster = poster;
                    baseVideoView.setUrl(poster.video.url);
                }
                ((ActivityVideoDetailBinding) activity.binding).videoAdView.setAdCloseInterface(new AdCloseListener(activity));
                ((ActivityVideoDetailBinding) activity.binding).videoAdView.setOnAdPlayerStateChanged(new AdStateChangeListener(activity));
                ((ActivityVideoDetailBinding) activity.binding).videoAdView.setOnAdPlayerState(new AdPlayerStateListener(activity));
                Poster openingPoster = activity.poster;
                // An isOpening value of 1 calls showVideoAd here; any other value, or a null
                // poster, leaves the ad unshown at this point.
                if (openingPoster != null && openingPoster.isOpening == 1) {
                    activity.showVideoAd();
                }
            }
        }
        ((IVideoDetailPresenter) activity.presenter).fetchDetail(activity.contentUrl, activity.isMp, activity.postId, activity.contentType);
    }

    public AdPosterListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
