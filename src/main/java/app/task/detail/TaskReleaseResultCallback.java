/*
 * Receives an activity result for the task detail screen. On RESULT_OK it opens
 * BlogReleaseActivity with the returned file's path and a TaskEntity holding the current task's id
 * and name.
 */
package app.task.detail;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.FileUtils;

public final class TaskReleaseResultCallback implements ActivityResultCallback {
    public final TaskDetailActivity activity;

    public TaskReleaseResultCallback(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Without loaded task details no task name is available, so the result is dropped.
        if (activity.taskDetail == null) return;

        TaskEntity taskEntity = new TaskEntity();
        taskEntity.taskId = activity.taskId;
        taskEntity.taskName = activity.taskDetail.name;
        // The callback is declared with Object, so the result is cast to ActivityResult.
        ActivityResult result1 = (ActivityResult) result;
        if (result1.getResultCode() == RESULT_OK) {
            Intent intent = new Intent(activity.activity, BlogReleaseActivity.class);
            // The returned Intent's data Uri is resolved to a file path by FileUtils.getPath and
            // passed under "videoPath" together with the TaskEntity.
            Uri uri = result1.getData().getData();
            String path = FileUtils.getPath(activity.activity, uri);
            intent.putExtra("videoPath", path);
            intent.putExtra("TaskEntity", taskEntity);
            AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
        }
    }
}
