/*
 * Callbacks a presenter uses to push home page data, follow outcomes and like outcomes to the
 * screen, on top of the inherited dialog callbacks.
 */
package app.garrivia.homepage;

import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.TaskTip;

import app.common.mvp.DialogCallback;

public interface HomePageView extends DialogCallback {

    /**
     * Receives null when loading the page fails.
     */
    void showMyHomePage(MyHomePageEntity myHomePageEntity);

    void showFollowResult(int followType, boolean isSuccess, String message);

    void showLikeResult(boolean isSuccess, TaskTip taskTip);
}
