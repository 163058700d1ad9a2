/*
 * Opens the task detail screen for a tapped row of the task search results, passing a fresh empty
 * Intent and only the taskId of the TaskEntity at that position.
 */
package app.search.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.search.SearchTaskFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class TaskItemClickListener implements OnItemClickListener {
    public final SearchTaskFragment searchTaskFragment;

    public TaskItemClickListener(SearchTaskFragment searchTaskFragment) {
        this.searchTaskFragment = searchTaskFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchTaskFragment fragment = this.searchTaskFragment;
        // The item is cast to TaskEntity; taskAdapter must hold a TaskEntity at position i or this
        // throws ClassCastException.
        ActivityUtils.startTaskDetailActivity(fragment.hostActivity, new Intent(),
                ((TaskEntity) fragment.taskAdapter.getItem(i)).taskId);
    }
}
