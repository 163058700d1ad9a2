/*
 * Interprets the reply-submission response for CommentReplyPresenter's view. Whenever a view is
 * attached, the view's onCancel runs first. Code 0 then shows the success toast and calls
 * showReplyResult(true). Any other code shows the response's message text, and a parse exception
 * shows the generic failure string; both call showReplyResult(false).
 */
package comment.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.comment.CommentReplyPresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class ReplyResultCallback implements CommentRequest.ResultCallback {
    public final CommentReplyPresenter presenter;

    public ReplyResultCallback(CommentReplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String json) {
        CommentReplyPresenter presenter = this.presenter;
        // Without a view nothing runs, not even a toast.
        if (presenter.view == null) {
            return;
        }
        presenter.view.onCancel();
        try {
            JSONObject obj = JSON.parseObject(json);
            int code = obj.getIntValue("code");
            if (code == 0) {
                CustomToastUtils.show(presenter.context, R.string.comment_success);
                presenter.view.showReplyResult(true);
            } else {
                CustomToastUtils.show(presenter.context, obj.getString("message"));
                presenter.view.showReplyResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(presenter.context, R.string.requestfail);
            presenter.view.showReplyResult(false);
        }
    }
}
