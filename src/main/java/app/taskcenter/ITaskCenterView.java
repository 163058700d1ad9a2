/*
 * View contract for the task center. It adds the sign result and the task-center result to the
 * dialog methods of DialogCallback.
 */
package app.taskcenter;

import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.TaskCenterEntity;

import app.common.mvp.DialogCallback;

/**
 * Both methods receive null when the request or its parsing failed.
 */
public interface ITaskCenterView extends DialogCallback {
    void showSignResult(SignEntity signEntity);

    void showTaskCenter(TaskCenterEntity taskCenterEntity);
}
