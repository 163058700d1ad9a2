/*
 * Reacts to a topic being picked in the TaskCustomView. The chosen TaskEntity is stored on the
 * activity as selectedTask, and its topic_alias is shown in the topic name row. That row is made
 * visible and the topic hint is hidden.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.view.TaskCustomView;

/**
 * TopicItemClickListener实现了TaskCustomView.OnItemClickListener接口，处理TaskCustomView项的点击事件
 * 保存选中的TaskEntity，将选中的话题名称显示在TextView上，并设置相应的可见性
 */
public final class TopicItemClickListener implements TaskCustomView.OnItemClickListener {
    public final ContributeReleaseActivity activity;

    @Override
    public final void onItemClick(TaskEntity taskEntity) {
        // The entity is used without a null check, so the item passed in must be non-null.
        this.activity.selectedTask = taskEntity;
        this.activity.binding.tvTopicName.setText(taskEntity.topic_alias);
        this.activity.binding.rlTopicName.setVisibility(View.VISIBLE);
        this.activity.binding.tvTopicHint.setVisibility(View.GONE);
    }

    public TopicItemClickListener(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
