/*
 * Callbacks the manuscript presenter uses to hand loaded details and like or collect outcomes to
 * the screen; the TaskTip argument may be null.
 */
package app.atlas;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.TaskTip;

import app.common.mvp.DialogCallback;

public interface ManuscriptDetailView extends DialogCallback {
    void onDetailLoaded(int code, NewsDetailEntity detailEntity);

    void onLikeResult(boolean required, TaskTip tip);

    void onCollectResult(boolean required, TaskTip taskTip);
}
