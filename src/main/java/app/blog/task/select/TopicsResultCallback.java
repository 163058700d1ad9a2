/*
 * Parses a topics response for the task dialog and passes the result to the presenter's view. The
 * view first gets onCancel to stop the refresh and load-more animations; then code 0 yields
 * TaskEntity objects plus the total count for showTasks, any other code shows the server message
 * as a toast, and an exception while parsing shows a parse failure toast.
 */
package app.blog.task.select;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.blog.task.TaskPresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.ContentClient;
import app.common.mvp.DialogCallback;

import java.util.ArrayList;

public final class TopicsResultCallback implements ContentClient.FollowListener {
    public final TaskPresenter presenter;

    public TopicsResultCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        TaskPresenter taskPresenter = this.presenter;
        DialogCallback view = taskPresenter.view;
        // With no view attached the response is dropped without parsing.
        if (view != null) {
            view.onCancel();

            try {
                JSONObject object = JSON.parseObject(response);
                if (object.getIntValue("code") == 0) {
                    JSONArray topics = object.getJSONObject("data").getJSONArray("topics");
                    int count = object.getJSONObject("data").getIntValue("count");
                    ArrayList<TaskEntity> list = new ArrayList<>();

                    // Each element of data.topics becomes one entity, in order; a missing data or
                    // topics field throws and ends in the parse failure toast.
                    for(int i = 0; i < topics.size(); ++i) {
                        JSONObject item = topics.getJSONObject(i);
                        TaskEntity entity = TaskEntity.createTaskEntityFromJson(item);
                        list.add(entity);
                    }

                    // showTasks runs only for code 0, so after an error code or exception the rows
                    // and page counters stay as they were.
                    taskPresenter.view.showTasks(list, count);
                } else {
                    CustomToastUtils.show(taskPresenter.context, object.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(taskPresenter.context, R.string.parsefail);
            }

        }
    }
}
