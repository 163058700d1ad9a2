/*
 * Parses the content-detail response and passes it to the detail view. Code 0 builds the entity
 * from the data object; any other code is reported with a null entity.
 */
package app.videodetail.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.videodetail.VideoDetailPresenter;

import app.api.TaskApi;

public final class DetailResultListener implements TaskApi.TaskCallback {
    public final VideoDetailPresenter presenter;

    @Override
    public final void onResult(String result) {
        VideoDetailPresenter videoDetailPresenter = this.presenter;
        if (videoDetailPresenter.view != null) {
            // code starts at 0, so a failure before the code is read, or while the entity is
            // built, reports 0 with a null entity. Example: an unparsable response leaves code at
            // 0 and calls onDetailLoaded(0, null).
            int code = 0;
            try {
                JSONObject parseObject = JSON.parseObject(result);
                code = parseObject.getIntValue("code");
                if (code == 0) {
                    NewsDetailEntity newsDetailEntity = NewsDetailEntity.createNewsDetailEntityFromJson(parseObject.getJSONObject("data"));
                    videoDetailPresenter.view.onDetailLoaded(0, newsDetailEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoDetailPresenter.view.onDetailLoaded(code, null);
        }
    }

    public DetailResultListener(VideoDetailPresenter videoDetailPresenter) {
        this.presenter = videoDetailPresenter;
    }
}
