/*
 * Callbacks the detail presenter uses to report content loading, like and bookmark results to the
 * screen, on top of the dialog callbacks it extends.
 */
package app.videodetail.listener;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.data.model.TaskTip;

import app.common.mvp.DialogCallback;

public interface VideoDetailView extends DialogCallback {
    void onCollectResult(boolean success, TaskTip taskTip);

    void onDetailLoaded(int code, NewsDetailEntity newsDetailEntity);

    void onLikeResult(boolean success, TaskTip taskTip);
}
