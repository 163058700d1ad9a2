/*
 * Parses the task center response and shows it. Code 0 builds a TaskCenterEntity from data for
 * showTaskCenter, while a nonzero code or any exception shows null instead. The boolean argument
 * is ignored, so only the JSON code field decides the outcome. When no view is attached, the
 * response is dropped.
 */
package app.taskcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskCenterEntity;
import com.drabetro.client.ui.taskcenter.TaskCenterPresenter;

public final class TaskCenterResultCallback implements TaskCenterPresenter.Callback {
    public final TaskCenterPresenter presenter;

    public TaskCenterResultCallback(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(boolean z, String str) {
        TaskCenterPresenter taskCenterPresenter = this.presenter;
        if (taskCenterPresenter.view != null) {
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    TaskCenterEntity taskCenterEntity = TaskCenterEntity.createTaskCenterEntityFromJson(parseObject.getJSONObject("data"));
                    taskCenterPresenter.view.showTaskCenter(taskCenterEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            taskCenterPresenter.view.showTaskCenter(null);
        }
    }
}
