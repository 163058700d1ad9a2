/*
 * Retry action for the task rank list's loading view: it shows the loading layout, then starts an
 * automatic refresh.
 */
package app.rank.listener;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.FragmentTaskListBinding;
import com.drabetro.client.ui.rank.TaskRankListFragment;
import com.drabetro.client.view.LoadingView;

public final class TaskRankLoadClickListener implements LoadingView.OnLoadClickListener {
    public final TaskRankListFragment fragment;

    /**
     * The fragment's binding must be a FragmentTaskListBinding, or both casts in onLoadClick throw
     * ClassCastException.
     */
    public TaskRankLoadClickListener(TaskRankListFragment taskRankListFragment) {
        this.fragment = taskRankListFragment;
    }

    @Override
    public final void onLoadClick() {
        // Typed as BaseFragment because only binding is read. It is cast to
        // FragmentTaskListBinding below.
        BaseFragment fragment = this.fragment;
        ((FragmentTaskListBinding) fragment.binding).loadingView.setLoadingLayout();
        ((FragmentTaskListBinding) fragment.binding).smartRefreshLayout.autoRefresh();
    }
}
