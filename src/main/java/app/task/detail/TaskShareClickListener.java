/*
 * Opens the share dialog for the current task using its share link, name and brief, with content
 * type "task" and isMp always true.
 */
package app.task.detail;

import android.view.View;

import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;

public final class TaskShareClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;

    public TaskShareClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored until taskDetail has loaded.
        if (activity.taskDetail != null) {
            // ReportHelper decides the report button for the "task" type. The id is the activity's
            // taskId rather than a field of taskDetail.
            ShareParams shareParams = new ShareParams.Builder()
                    .shareUrl(activity.taskDetail.shareLink)
                    .hasReportBtn(ReportHelper.showReportBtn("task"))
                    .id(activity.taskId)
                    .isMp(true)
                    .contentType("task")
                    .title(activity.taskDetail.name)
                    .desc(activity.taskDetail.brief)
                    .build();
            ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, shareParams);
        }
    }
}
