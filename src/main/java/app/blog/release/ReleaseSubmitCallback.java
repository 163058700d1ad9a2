/*
 * Turns the blog submission reply into a single showSubmitResult call on ReleasePresenter's view,
 * after dismissing its dialog. Code 0 reports success with the data text, other codes report
 * failure with the server message, and any parse error reports failure with the request-failed
 * string. Without a view, nothing is done.
 */
package app.blog.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.blog.release.ReleasePresenter;
import com.lorsatec.www.R;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

/**
 * 博客提交结果
 */
public final class ReleaseSubmitCallback implements CollectionService.ResultCallback {
    public final ReleasePresenter presenter;

    @Override
    public final void onResult(String str) {
        ReleasePresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            view.dismissDialog();
            try {
                JSONObject object = JSON.parseObject(str);
                if (object.getIntValue("code") == 0) {
                    presenter.view.showSubmitResult(true, object.getString("data"));
                } else {
                    presenter.view.showSubmitResult(false, object.getString("message"));
                }
            } catch (Exception e) {
                // Unlike the list callbacks, errors here go through the view rather than a toast.
                presenter.view.showSubmitResult(false, presenter.context.getString(R.string.requestfail));
            }
        }
    }

    public ReleaseSubmitCallback(ReleasePresenter releasePresenter) {
        this.presenter = releasePresenter;
    }
}
