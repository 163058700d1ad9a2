/*
 * Parses the reply to a blog main-page content request and passes the content list and total count
 * to the presenter's view. The view's dialog is dismissed first. A nonzero code, a parse error or
 * a failure building the entity ends in onDataLoaded with a null list and count 0.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class BlogMainResultCallback implements CollectionService.ResultCallback {
    public final ShortVideoPresenter presenter;

    public BlogMainResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        if (dialogCallback == null) {
            return;
        }
        dialogCallback.onCancel();
        // Starts at 0, so a failure before the code is read is reported as code 0 with an empty
        // result.
        int code = 0;
        try {
            JSONObject jSONObject = JSON.parseObject(response);
            code = jSONObject.getIntValue("code");
            if (code == 0) {
                BlogMainEntity blogEntity = BlogMainEntity.createBlogMainEntityFromJson(jSONObject.getJSONObject("data"));
                presenter.view.onDataLoaded(code, blogEntity.contents, blogEntity.contentCount);
                // Returning here skips the fallback call below, so the view is told exactly once.
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        presenter.view.onDataLoaded(code, null, 0);
    }
}
