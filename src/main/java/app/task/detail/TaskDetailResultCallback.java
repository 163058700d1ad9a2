/*
 * Parses a task detail response for the presenter's view. The view's onCancel is called first. On
 * code 0 the data.contents object is turned into a TaskDetailEntity and passed to onDetailLoaded;
 * every other outcome reaches onDetailError.
 */
package app.task.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskDetailEntity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailPresenter;

import app.api.ContentClient;

public final class TaskDetailResultCallback implements ContentClient.FollowListener {
    public final TaskDetailPresenter presenter;

    public TaskDetailResultCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        if (presenter.view != null) {
            // onCancel runs before parsing, so it happens on success and failure alike.
            presenter.view.onCancel();
            int code = 0;
            // The message stays empty when parsing throws, and the code then stays 0. For a
            // non-zero code, the message is the data field read as a string.
            String msg = "";
            try {
                JSONObject object = JSON.parseObject(result);
                code = object.getIntValue("code");
                if (code == 0) {
                    JSONObject jsonObject = object.getJSONObject("data").getJSONObject("contents");
                    TaskDetailEntity detailEntity = TaskDetailEntity.createTaskDetailEntityFromJson(jsonObject);
                    presenter.view.onDetailLoaded(code, detailEntity);
                    return;
                }
                msg = object.getString("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.onDetailError(code, msg);
        }
    }
}
