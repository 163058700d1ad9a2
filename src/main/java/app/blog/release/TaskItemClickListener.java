/*
 * Item listener for the inline task picker: the tapped task becomes the activity's task, its name
 * is shown in the task row, and the "select task" prompt is hidden. Unlike TaskSelectedListener it
 * neither checks for null nor resets the picker view.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.view.TaskCustomView;

public final class TaskItemClickListener implements TaskCustomView.OnItemClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onItemClick(TaskEntity taskEntity) {
        BlogReleaseActivity activity = this.activity;
        // Publishing reads taskId from this field.
        activity.task = taskEntity;
        ((ActivityBlogReleaseBinding) activity.binding).tvTaskName.setText(taskEntity.taskName);
        ((ActivityBlogReleaseBinding) activity.binding).llTask.setVisibility(View.VISIBLE);
        ((ActivityBlogReleaseBinding) activity.binding).tvSelectTask.setVisibility(View.GONE);
    }

    public TaskItemClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
