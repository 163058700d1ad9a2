package app.garrivia.homepage;

import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.TaskTip;

import app.common.mvp.DialogCallback;

/**
 * The result callbacks in this package call these methods after onCancel.
 */
public interface HomePageView extends DialogCallback {

    void showMyHomePage(MyHomePageEntity myHomePageEntity);

    void showTaskResult(int taskId, boolean isSuccess, String message);

    void showOverdueResult(boolean isSuccess, TaskTip taskTip);
}
