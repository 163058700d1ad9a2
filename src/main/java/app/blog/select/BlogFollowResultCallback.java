/*
 * Reports the outcome of a follow request to BlogSelectPresenter's view, tagged with the
 * requestType given at construction. After the dialog is dismissed, code 0 reports success with no
 * message, and code 20029 reports success with the server message. Every other code or a parse
 * failure reports failure with whatever message was read.
 */
package app.blog.select;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.blog.select.BlogSelectPresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class BlogFollowResultCallback implements CollectionService.ResultCallback {
    public final BlogSelectPresenter presenter;
    public final int requestType;

    @Override
    public final void onResult(String str) {
        BlogSelectPresenter presenter = this.presenter;
        int requestType = this.requestType;
        DialogCallback view = presenter.view;
        if (view != null) {
            view.dismissDialog();
            // Starts as null so that a failure before the message field is read passes null to the
            // view.
            String message = null;
            try {
                JSONObject object = JSON.parseObject(str);
                message = object.getString("message");
                int code = object.getIntValue("code");
                if (code == 0) {
                    presenter.view.showFollowResult(requestType, true, null);
                    return;
                }
                if (20029 == code) {
                    presenter.view.showFollowResult(requestType, true, message);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.showFollowResult(requestType, false, message);
        }
    }

    public BlogFollowResultCallback(BlogSelectPresenter blogSelectPresenter, int i) {
        this.presenter = blogSelectPresenter;
        this.requestType = i;
    }
}
