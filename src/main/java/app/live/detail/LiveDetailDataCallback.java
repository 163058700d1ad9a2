/*
 * Turns the raw detail reply into one showDetail call on the presenter's view, passing the data
 * string when code is 0 and null otherwise.
 */
package app.live.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.live.detail.LiveDetailPresenter;

import app.api.CommentHolder;
import app.common.mvp.DialogCallback;

public final class LiveDetailDataCallback implements CommentHolder.CommentListener {
    public final LiveDetailPresenter presenter;

    public final void onResult(String result) {
        LiveDetailPresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        // With no attached view the reply is dropped entirely, and onCancel is not called either.
        if (view != null) {
            view.onCancel();
            try {
                JSONObject resultObj = JSON.parseObject(result);
                // A reply without a code field reads as 0 through getIntValue and so takes the
                // success path.
                if (resultObj.getIntValue("code") == 0) {
                    presenter.view.showDetail(resultObj.getString("data"));
                    return;
                }
            } catch (Exception ignored) {
            }
            // Reached on a nonzero code, or when parsing throws, including a null reply string.
            presenter.view.showDetail(null);
        }
    }

    public LiveDetailDataCallback(LiveDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
