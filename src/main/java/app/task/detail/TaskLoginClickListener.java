/*
 * Contribute button on the task detail screen. Signed-out users go to login; signed-in users see
 * the contribute dialog only when ActivityUtils.checkUserMpState returns true.
 */
package app.task.detail;

import android.view.View;

import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import app.ui.dialog.ContributeDialog;
import d.b.a.LoginHelper;

public final class TaskLoginClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;

    public TaskLoginClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!AccountUtils.isLogin(activity.activity)) {
            LoginHelper.startLogin(activity.activity);
        } else if (ActivityUtils.checkUserMpState(activity.activity)) {
            ContributeDialog contributeDialog = new ContributeDialog(activity.activity);
            contributeDialog.show();
        }
    }
}
