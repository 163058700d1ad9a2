/*
 * Screen callbacks used by the discovery presenter's reply handlers: feed and followed-account
 * lists, the task-tip result and the per-row follow outcome, alongside what DialogCallback
 * declares.
 */
package app.garrivia.discovery.listeners;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.data.model.TaskTip;
import app.common.mvp.DialogCallback;

import java.util.List;

public interface RMDiscoveryView extends DialogCallback {
    void showDiscoveryData(List<NewsItemEntity> newsList, List<OfficialAccountEntity> followList);
    void showTaskTip(boolean isCompleteTask, TaskTip tip);
    void onAttentionResult(int position, boolean result, String message);
}
