/*
 * Converts the raw like response into a boolean for the detail view. A JSON code of 0 reports
 * success; any other code or a parse exception reports failure, each with a null task tip.
 */
package app.videodetail.listener;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.ui.videodetail.VideoDetailPresenter;

import app.api.CollectionService;

import java.util.Objects;

public final class LikeResultListener implements CollectionService.ResultCallback {
    public final VideoDetailPresenter presenter;

    @Override
    public final void onResult(String result) {
        VideoDetailPresenter videoDetailPresenter = this.presenter;
        Objects.requireNonNull(videoDetailPresenter);

        try {
            if (videoDetailPresenter.view != null) {
                if (JSON.parseObject(result).getIntValue("code") == 0) {
                    videoDetailPresenter.view.onLikeResult(true, null);
                } else {
                    videoDetailPresenter.view.onLikeResult(false, null);
                }
            }

        } catch (Exception e) {
            // A null or malformed response throws inside the try and ends here.
            e.printStackTrace();
            videoDetailPresenter.view.onLikeResult(false, null);
        }
    }

    public LikeResultListener(VideoDetailPresenter videoDetailPresenter) {
        this.presenter = videoDetailPresenter;
    }
}
