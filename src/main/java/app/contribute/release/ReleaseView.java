package app.contribute.release;

import com.drabetro.client.data.model.TaskEntity;

import app.common.mvp.DialogCallback;

import java.util.List;

public interface ReleaseView extends DialogCallback {

    /**
     * count is the server-reported total and may differ from the list size.
     */
    void showTopics(List<TaskEntity> taskEntities, int count);

    /**
     * On success result holds the response data; on failure, a message to show.
     */
    void showPublishResult(boolean isOK, String result);

    void showSaveResult(boolean isOK, String result);

    void showDraftResult(boolean isOK, String result);

    void showSubmitResult(boolean isOK, String result);
}
