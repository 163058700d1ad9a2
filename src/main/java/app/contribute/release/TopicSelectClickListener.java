/*
 * Opens TaskSelectDialog seeded with the current selectedTask, with a TaskSelectListener to apply
 * the choice. The dialog is kept in the activity's contributeHelper field.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

import app.blog.task.select.TaskSelectDialog;

public final class TopicSelectClickListener implements View.OnClickListener {

    private final ContributeReleaseActivity activity;

    public TopicSelectClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ContributeReleaseActivity a = activity;
        TaskSelectDialog dialog =
                new TaskSelectDialog(a.activity, a.selectedTask, new TaskSelectListener(a));
        a.contributeHelper = dialog;
        dialog.show();
    }
}
