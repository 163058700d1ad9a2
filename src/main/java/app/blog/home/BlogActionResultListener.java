/*
 * Turns the server's JSON reply to a blog action into a success or failure report on the
 * presenter's view, tagged with the action code given at construction. The view's loading state is
 * cancelled first. The reply's code then decides the outcome, and any parse failure falls through
 * to failure.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CollectionService;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

public final class BlogActionResultListener implements CollectionService.ResultCallback {
    public final MyBlogHomePresenter presenter;
    public final int actionCode;

    public BlogActionResultListener(MyBlogHomePresenter presenter, int actionCode) {
        this.presenter = presenter;
        this.actionCode = actionCode;
    }

    @Override
    public final void onResult(String result) {
        // Nothing is reported, and onCancel is not called, once the presenter has no view.
        if (this.presenter.view != null) {
            this.presenter.view.onCancel();
            String message = null;
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                message = jsonObject.getString("message");
                int code = jsonObject.getIntValue("code");
                // Code 0 reports success with no message, while 20029 also counts as success but
                // passes the server message along.
                if (code == 0) {
                    // 操作成功
                    this.presenter.view.onActionResult(this.actionCode, true, null);
                    return;
                } else if (20029 == code) {
                    // 视为成功，同时带回服务端消息
                    this.presenter.view.onActionResult(this.actionCode, true, message);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached for any other code or after a parse error, with message holding whatever was
            // read before the failure, or null.
            this.presenter.view.onActionResult(this.actionCode, false, message);
        }
    }
}
