/*
 * Receives the task chosen in TaskSelectDialog and applies it to the release screen. A non-null
 * task becomes the activity's task, its name is shown in the task row, the "select task" prompt is
 * hidden and the inline picker is reset. A null choice changes nothing, so any earlier task stays
 * selected.
 */
package app.blog.release;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

import app.blog.task.select.TaskSelectDialog;

public final class TaskSelectedListener implements TaskSelectDialog.OnTaskSelectListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onTaskSelected(TaskEntity taskEntity) {
        BlogReleaseActivity activity = this.activity;
        if (taskEntity != null) {
            activity.task = taskEntity;
            ((ActivityBlogReleaseBinding) activity.binding).tvTaskName.setText(taskEntity.taskName);
            ((ActivityBlogReleaseBinding) activity.binding).llTask.setVisibility(View.VISIBLE);
            ((ActivityBlogReleaseBinding) activity.binding).tvSelectTask.setVisibility(View.GONE);
            ((ActivityBlogReleaseBinding) activity.binding).taskSelectView.resetView();
        }
    }

    public TaskSelectedListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Declares the name View inside this class so that View.VISIBLE and View.GONE above resolve
     * here; the values are taken straight from android.view.View.
     */
    private static final class View {
        static final int VISIBLE = android.view.View.VISIBLE;
        static final int GONE = android.view.View.GONE;
    }
}
