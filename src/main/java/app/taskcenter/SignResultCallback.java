/*
 * Parses a sign-in response for the task center and shows the result. Code 0 leads to a SignEntity
 * built from data. A nonzero code or any parse error leads to showSignResult(null). The boolean
 * argument is never read, and nothing happens when no view is attached.
 */
package app.taskcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.ui.taskcenter.TaskCenterPresenter;

public final class SignResultCallback implements TaskCenterPresenter.Callback {
    public final TaskCenterPresenter presenter;

    public SignResultCallback(TaskCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(boolean z, String str) {
        TaskCenterPresenter taskCenterPresenter = this.presenter;
        if (taskCenterPresenter.view != null) {
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    SignEntity signEntity = SignEntity.createSignEntityFromJson(parseObject.getJSONObject("data"));
                    taskCenterPresenter.view.showSignResult(signEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on a nonzero code and after any exception, including one thrown while
            // building the SignEntity.
            taskCenterPresenter.view.showSignResult(null);
        }
    }
}
