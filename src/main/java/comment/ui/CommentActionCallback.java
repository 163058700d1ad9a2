/*
 * Turns the JSON reply of a comment action into a success flag for the presenter's view at a given
 * list index. A code of 0 reports success; any other code, or an exception while parsing, reports
 * failure. The task-tip argument is always null.
 */
package comment.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.comment.CommentPresenter;

public final class CommentActionCallback implements CommentRequest.ResultCallback {
    public final CommentPresenter presenter;
    public final int index;

    public CommentActionCallback(CommentPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onResult(String json) {
        CommentPresenter presenter = this.presenter;
        int index = this.index;
        // With no attached view the result is dropped and nothing is called.
        if (presenter.view == null) {
            return;
        }
        try {
            JSONObject obj = JSON.parseObject(json);
            int code = obj.getIntValue("code");
            if (code == 0) {
                presenter.view.showActionResult(true, index, null);
            } else {
                presenter.view.showActionResult(false, index, null);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.view.showActionResult(false, index, null);
    }
}
