/*
 * Callbacks through which the release presenter reports the topic list with its total count, and a
 * success flag with result text for each draft or publish request.
 */
package app.contribute.release;

import com.drabetro.client.data.model.TaskEntity;

import app.common.mvp.DialogCallback;

import java.util.List;

public interface ReleaseView extends DialogCallback {

    void showTopics(List<TaskEntity> taskEntities, int count);

    void showDraftUpdateResult(boolean isOK, String result);

    void showContentPublishResult(boolean isOK, String result);

    void showVideoPublishResult(boolean isOK, String result);

    void showDraftCreateResult(boolean isOK, String result);
}
