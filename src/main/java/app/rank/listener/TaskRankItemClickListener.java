/*
 * Opens the task detail screen for the topicId of the tapped task rank row.
 */
package app.rank.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.ui.rank.TaskRankListFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class TaskRankItemClickListener implements OnItemClickListener {
    public final TaskRankListFragment fragment;

    public TaskRankItemClickListener(TaskRankListFragment taskRankListFragment) {
        this.fragment = taskRankListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TaskRankListFragment fragment = this.fragment;
        // The adapter item is cast to RankEntity, and topicId is the only field passed with the
        // new empty Intent.
        ActivityUtils.startTaskDetailActivity(fragment.hostActivity, new Intent(), ((RankEntity) fragment.adapter.getItem(i)).topicId);
    }
}
