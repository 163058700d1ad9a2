/*
 * Callback for the content-publish request of the release presenter: it calls the view's onCancel
 * and then reports the JSON reply through showContentPublishResult.
 */
package app.contribute.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.contribute.release.ContributeReleasePresenter;
import com.lorsatec.www.R;

import app.api.ListApi;

/**
 * 处理草稿保存结果的回调
 */
public final class ContentPublishCallback implements ListApi.ListCallback {
    /**
     * Supplies both the view, which is read on every call so that a detached view is noticed, and
     * the context used for the failure text.
     */
    public final ContributeReleasePresenter presenter;

    @Override
    public final void onResult(String jsonData) {
        ContributeReleasePresenter presenter = this.presenter;
        // Skipped once the view is detached; onCancel then runs before parsing on every path.
        if (presenter.view != null) {
            presenter.view.onCancel();
            try {
                JSONObject object = JSON.parseObject(jsonData);
                // Code 0 passes "data", other codes "message", parse failure the request-failure
                // text, all to showContentPublishResult.
                if (object.getIntValue("code") == 0) {
                    presenter.view.showContentPublishResult(true, object.getString("data"));
                } else {
                    presenter.view.showContentPublishResult(false, object.getString("message"));
                }
            } catch (Exception e) {
                // This catch also covers an exception thrown inside showContentPublishResult(true,
                // ...), in which case the view receives a second call with false.
                presenter.view.showContentPublishResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public ContentPublishCallback(ContributeReleasePresenter presenter) {
        this.presenter = presenter;
    }
}
