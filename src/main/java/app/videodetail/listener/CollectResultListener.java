/*
 * Turns the raw bookmark response into a boolean for the detail view. A JSON code of 0 means
 * success; any other code or a parse failure reports failure, and the task tip passed is always
 * null.
 */
package app.videodetail.listener;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.ui.videodetail.VideoDetailPresenter;

import app.api.CollectionService;

public final class CollectResultListener implements CollectionService.ResultCallback {
    public final VideoDetailPresenter presenter;

    @Override
    public final void onResult(String result) {
        VideoDetailPresenter videoDetailPresenter = this.presenter;
        // Nothing is reported when the presenter's view is null.
        if (videoDetailPresenter.view != null) {
            try {
                if (JSON.parseObject(result).getIntValue("code") == 0) {
                    videoDetailPresenter.view.onCollectResult(true, null);
                } else {
                    videoDetailPresenter.view.onCollectResult(false, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                videoDetailPresenter.view.onCollectResult(false, null);
            }
        }
    }

    public CollectResultListener(VideoDetailPresenter videoDetailPresenter) {
        this.presenter = videoDetailPresenter;
    }
}
