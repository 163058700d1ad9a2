/*
 * Callback for the video-publish request of the release presenter: while a view is attached it
 * calls onCancel and then reports the JSON reply through showVideoPublishResult.
 */
package app.contribute.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.contribute.release.ContributeReleasePresenter;
import com.lorsatec.www.R;

import app.api.ListApi;

/**
 * 处理稿件草稿相关返回结果回调
 */
public final class VideoPublishCallback implements ListApi.ListCallback {
    /**
     * Read on every call, so a view that was detached between the request and the reply is noticed
     * here.
     */
    public final ContributeReleasePresenter presenter;

    @Override
    public final void onResult(String jsonData) {
        ContributeReleasePresenter presenter = this.presenter;
        // Skipped once the view is detached.
        if (presenter.view != null) {
            // onCancel runs before parsing, so it happens for success, server error and parse
            // failure alike.
            presenter.view.onCancel();
            try {
                // A missing "code" reads as 0, so for example {"code":0,"data":"5"} reports (true,
                // "5").
                JSONObject object = JSON.parseObject(jsonData);
                // Code 0 passes "data"; other codes pass "message"; unparseable input gives the
                // request-failure text.
                if (object.getIntValue("code") == 0) {
                    presenter.view.showVideoPublishResult(true, object.getString("data"));
                } else {
                    presenter.view.showVideoPublishResult(false, object.getString("message"));
                }
            } catch (Exception e) {
                // Also reached if showVideoPublishResult throws inside the try, which gives the
                // view a second call, this time a failing one.
                presenter.view.showVideoPublishResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public VideoPublishCallback(ContributeReleasePresenter presenter) {
        this.presenter = presenter;
    }
}
