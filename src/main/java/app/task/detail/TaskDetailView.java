/*
 * Screen callbacks for task detail: a parsed entity on success, or a code and message on failure.
 */
package app.task.detail;

import com.drabetro.client.data.model.TaskDetailEntity;

import app.common.mvp.DialogCallback;

public interface TaskDetailView extends DialogCallback {
    void onDetailLoaded(int code, TaskDetailEntity detailEntity);

    void onDetailError(int code, String msg);
}
