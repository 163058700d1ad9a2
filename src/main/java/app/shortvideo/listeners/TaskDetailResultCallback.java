/*
 * Parses the reply to a task detail content request, received through ContentClient's
 * FollowListener interface, and delivers the task's items and count to the presenter's view after
 * dismissing its dialog. Any failure ends in onDataLoaded with a null list and count 0.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.ContentClient;
import app.common.mvp.DialogCallback;

public final class TaskDetailResultCallback implements ContentClient.FollowListener {
    public final ShortVideoPresenter presenter;

    public TaskDetailResultCallback(ShortVideoPresenter presenter) {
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
        // Starts at 0, so a parse failure is reported as code 0 with no data.
        int code = 0;
        try {
            JSONObject obj = JSON.parseObject(response);
            code = obj.getIntValue("code");
            if (code == 0) {
                // The entity is built from data.contents, one level deeper than the other content
                // replies; a missing data or contents object fails here and takes the empty path.
                TaskDetailEntity detailEntity = TaskDetailEntity.createTaskDetailEntityFromJson(obj.getJSONObject("data").getJSONObject("contents"));
                presenter.view.onDataLoaded(code, detailEntity.data, detailEntity.count);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        presenter.view.onDataLoaded(code, null, 0);
    }
}
