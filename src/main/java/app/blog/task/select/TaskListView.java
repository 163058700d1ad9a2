/*
 * View contract for the task dialog: besides the dialog callbacks, it receives one page of tasks
 * with the server's total count.
 */
package app.blog.task.select;

import com.drabetro.client.data.model.TaskEntity;

import app.common.mvp.DialogCallback;

import java.util.List;

public interface TaskListView extends DialogCallback {

    void showTasks(List<TaskEntity> list, int count);
}
