/*
 * Opens TaskDetailActivity for a tapped row of the task list, passing the row's taskId as the
 * "taskId" extra.
 */
package app.task.list;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.ui.task.tasklist.TaskFragment;
import com.drabetro.client.utils.AnimationUtil;

public final class TaskListItemClickListener implements OnItemClickListener {
    public final TaskFragment fragment;

    public TaskListItemClickListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(fragment.hostActivity, TaskDetailActivity.class);
        // The adapter item is cast to TaskEntity, so the list must hold only TaskEntity items.
        intent.putExtra("taskId", ((TaskEntity) fragment.adapter.getItem(position)).taskId);
        // The launch goes through AnimationUtil with argument 0 rather than a direct startActivity
        // call.
        AnimationUtil.setActivityAnimation(fragment.hostActivity, intent, 0);
    }
}
