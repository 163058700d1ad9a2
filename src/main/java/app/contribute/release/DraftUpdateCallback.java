/*
 * Callback for the draft-update request of the release presenter, which reports the JSON reply
 * through showDraftUpdateResult while a view is attached.
 */
package app.contribute.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.contribute.release.ContributeReleasePresenter;
import com.lorsatec.www.R;

import app.api.CallbackHolder;

import java.util.Objects;

/**
 * DraftUpdateCallback 类实现了 CallbackHolder.ResultListener 接口作为网络回调，解析请求结果
 * 再通过调用 presenter.view.showDraftUpdateResult 方法，将结果展示给视图层
 */
public final class DraftUpdateCallback implements CallbackHolder.ResultListener {
    public final ContributeReleasePresenter presenter;

    @Override
    public final void onResult(String jsonData) {
        ContributeReleasePresenter presenter = this.presenter;
        // No onCancel here, unlike the status callbacks.
        Objects.requireNonNull(presenter);
        // A detached view ends the call with no parsing and no report.
        if (presenter.view == null) {
            return;
        }

        try {
            // For example, {"code":0,"data":"ok"} gives (true, "ok") and
            // {"code":2,"message":"busy"} gives (false, "busy"), while a missing code reads as 0.
            JSONObject object = JSON.parseObject(jsonData);
            // Reports through showDraftUpdateResult. Code 0 passes "data", other codes pass "message",
            // and parse failures give the request-failure text.
            if (object.getIntValue("code") == 0) {
                presenter.view.showDraftUpdateResult(true, object.getString("data"));
            } else {
                presenter.view.showDraftUpdateResult(false, object.getString("message"));
            }
        } catch (Exception e) {
            // Any exception in the try, including one from the view's own show call, ends here
            // with the request-failure string taken from the presenter's context.
            presenter.view.showDraftUpdateResult(false, presenter.context.getString(R.string.requestfail));
        }
    }

    public DraftUpdateCallback(ContributeReleasePresenter presenter) {
        this.presenter = presenter;
    }
}
