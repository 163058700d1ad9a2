package app.news;

import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.TaskTip;

import app.common.mvp.DialogCallback;

/**
 * News screen view: receives menu news, null on failure, and like results together with a task
 * tip.
 */
public interface NewsView extends DialogCallback {
    void showMenuNews(MenuNewsEntity menuNewsEntity);

    void showLikeResult(boolean isSuccess, TaskTip taskTip);
}
