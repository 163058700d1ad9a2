/*
 * Turns the server's reply for a single short video into one ShortVideoView.onDataLoaded call. It
 * first dismisses the view's loading dialog through onCancel. The presenter's view is the only
 * shared state it reads, and a detached view makes the reply a no-op.
 */
package app.ui.shortvideo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import java.util.ArrayList;
import java.util.List;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

/**
 * Parses one short video's content. Code 0 delivers it to the view as a list of one.
 */
public final class ContentResultCallback implements CollectionService.ResultCallback {
    public final ShortVideoPresenter presenter;

    public ContentResultCallback(ShortVideoPresenter presenter) {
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
        // Stays 0 if parseObject throws before the code is read. A malformed reply therefore
        // reaches the view as code 0 with a null list and total 0.
        int code = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            code = jsonObject.getIntValue("code");
            if (code == 0) {
                // The single entity is wrapped in a list for onDataLoaded; total is list.size(),
                // so it is always 1 on this path.
                List<BlogWorksEntity> list = new ArrayList<>();
                // If building the entity throws, the catch falls through to the null-list call
                // with the code already read, here 0.
                list.add(BlogWorksEntity.createBlogWorksEntityFromJson(jsonObject.getJSONObject("data")));
                presenter.view.onDataLoaded(code, list, list.size());
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Other codes, 10008 (deleted) among them, and parse errors deliver no list.
        presenter.view.onDataLoaded(code, null, 0);
    }
}
