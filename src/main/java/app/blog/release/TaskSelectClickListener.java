/*
 * Click handler that opens a TaskSelectDialog preselected with the current task, keeping a
 * reference in taskSelectDialog; the choice comes back through TaskSelectedListener.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;

import app.blog.task.select.TaskSelectDialog;

public final class TaskSelectClickListener implements View.OnClickListener {
    public final BlogReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        BlogReleaseActivity activity = this.activity;
        (activity.taskSelectDialog = new TaskSelectDialog(activity.activity, activity.task, new TaskSelectedListener(activity))).show();
    }

    public TaskSelectClickListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
