/*
 * Applies the task picked in TaskSelectDialog to the release form. It stores the task as
 * selectedTask, shows its topic_alias in the topic row, hides the hint and resets the selection
 * view.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ContributeReleaseLayoutBinding;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

import app.blog.task.select.TaskSelectDialog;

public final class TaskSelectListener implements TaskSelectDialog.OnTaskSelectListener {

    private final ContributeReleaseActivity activity;

    public TaskSelectListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTaskSelected(TaskEntity task) {
        ContributeReleaseActivity a = activity;
        // A null selection changes nothing, so the earlier task and topic row stay as they were.
        if (task != null) {
            a.selectedTask = task;
            ((ContributeReleaseLayoutBinding) a.binding).tvTopicName.setText(task.topic_alias);
            ((ContributeReleaseLayoutBinding) a.binding).rlTopicName.setVisibility(View.VISIBLE);
            ((ContributeReleaseLayoutBinding) a.binding).tvTopicHint.setVisibility(View.GONE);
            ((ContributeReleaseLayoutBinding) a.binding).taskSelectView.resetView();
        }
    }
}
