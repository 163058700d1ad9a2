/*
 * Opens the detail screen for a tapped item in the task detail list. It uses the fragment's host
 * activity and the adapter item at the tapped position.
 */
package app.task.detail;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.ui.task.taskdetail.TaskDetailFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.video.utils.Util;

public final class TaskItemClickListener implements OnItemClickListener {
    public final TaskDetailFragment fragment;

    public TaskItemClickListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps for which Util.isFastClick returns true are ignored, and no screen is started.
        if (!Util.isFastClick()) {
            ActivityUtils.startDetailActivity(fragment.hostActivity, new Intent(), fragment.adapter.getItem(position));
        }
    }
}
