/*
 * Parses a task list response for the presenter's view. After onCancel, code 0 leads to a list of
 * TaskEntity built from data.topics plus the value of data.count. A non-zero code shows the
 * server's message, and any exception shows the parse-failure string.
 */
package app.task.list;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.task.tasklist.TaskListPresenter;
import com.lorsatec.www.R;

import app.api.ContentClient;

import java.util.ArrayList;
import java.util.List;

public final class TaskListResultCallback implements ContentClient.FollowListener {
    public final TaskListPresenter presenter;

    public TaskListResultCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        if (presenter.view != null) {
            // onCancel runs first for every response that reaches an attached view, before any
            // parsing.
            presenter.view.onCancel();
            try {
                JSONObject object = JSON.parseObject(result);
                int code = object.getIntValue("code");
                if (code == 0) {
                    List<TaskEntity> taskEntities = new ArrayList<>();
                    JSONArray jsonArray = object.getJSONObject("data").getJSONArray("topics");
                    // A missing topics array yields an empty list with count 0, and data.count is
                    // not read.
                    if (jsonArray == null)
                        presenter.view.showTaskList(taskEntities, 0);
                    else {
                        int count = object.getJSONObject("data").getIntValue("count");
                        // Example: three topics with count 25 give a three-item list and count 25.
                        // The count is passed on as given, separate from the list size.
                        for (int j = 0; j < jsonArray.size(); j++) {
                            TaskEntity taskEntity = TaskEntity.createTaskEntityFromJson(jsonArray.getJSONObject(j));
                            taskEntities.add(taskEntity);
                        }
                        presenter.view.showTaskList(taskEntities, count);
                    }
                } else {
                    String msg = object.getString("message");
                    // Both error paths pass 0 as the loadType argument.
                    presenter.view.showError(0, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure shows the localized parsefail string instead of any server
                // message.
                presenter.view.showError(0, presenter.context.getString(R.string.parsefail));
            }
        }
    }
}
