/*
 * Retry handler for the task detail loading view. It shows the loading layout, then starts a
 * refresh through smartRefreshLayout.autoRefresh instead of calling a presenter directly.
 */
package app.task.detail;

import com.drabetro.client.ui.task.taskdetail.TaskDetailFragment;
import com.drabetro.client.view.LoadingView;

public final class TaskDetailLoadClickListener implements LoadingView.OnLoadClickListener {
    public final TaskDetailFragment fragment;

    public TaskDetailLoadClickListener(TaskDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadClick() {
        fragment.binding.loadingView.setLoadingLayout();
        fragment.binding.smartRefreshLayout.autoRefresh();
    }
}
