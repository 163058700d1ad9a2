/*
 * Retry handler for the task list's loading view. It shows the loading layout, resets paging and
 * asks the presenter for that page with loadType 2.
 */
package app.task.list;

import com.drabetro.client.ui.task.tasklist.TaskFragment;
import com.drabetro.client.view.LoadingView;

public final class TaskListLoadClickListener implements LoadingView.OnLoadClickListener {
    public final TaskFragment fragment;

    public TaskListLoadClickListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadClick() {
        fragment.binding.loadingView.setLoadingLayout();
        // Reset to 1 so a retry always restarts from the first page.
        fragment.pageIndex = 1;
        ((TaskListPresenterApi) fragment.presenter).loadTasks(fragment.pageIndex, fragment.pageSize, 2);
    }
}
