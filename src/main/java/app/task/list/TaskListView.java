/*
 * Screen callbacks for the task list: a page of tasks with a count, or an error with a load type
 * and message.
 */
package app.task.list;

import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface TaskListView extends DialogCallback {
    void showTaskList(List<TaskEntity> taskEntities, int count);

    void showError(int loadType, String msg);
}
