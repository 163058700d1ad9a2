/*
 * View callbacks the release presenter drives: category and task lists together with their page
 * number, and the outcome of a submit.
 */
package app.blog.release;

import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.data.model.TaskEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface BlogReleaseView extends DialogCallback {
    void showChannels(List<ChannelEntity> list, int currentPage);

    void showSubmitResult(boolean state, String msg);

    void showTasks(List<TaskEntity> list, int currentPage);
}
