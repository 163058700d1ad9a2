/*
 * Callbacks through which ShortVideoPresenter's result handlers report to the short-video page.
 * Because it extends DialogCallback, the handlers call onCancel on it before each result so the
 * loading dialog closes.
 */
package app.ui.shortvideo;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.TaskTip;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface ShortVideoView extends DialogCallback {

    /**
     * list is null when the code is not 0 or parsing fails; code 10008 means the content is gone.
     */
    void onDataLoaded(int code, List<BlogWorksEntity> list, int total);

    void onFollowResult(int followState, boolean success, String message);

    void onLikeResult(boolean success, TaskTip taskTip);

    void onCollectResult(boolean success, TaskTip taskTip);

    void onDeleteResult(boolean finishPage);
}
