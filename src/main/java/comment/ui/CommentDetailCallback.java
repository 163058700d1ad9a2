/*
 * Parses a comment-list JSON response and passes it to the presenter's view through showComments.
 * Code 0 builds a CommentDetailEntity from the data object with the flag true. Any other code, or
 * a parsing exception, calls showComments with null, so the view must handle null.
 */
package comment.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.ui.comment.CommentPresenter;

public final class CommentDetailCallback implements CommentRequest.ResultCallback {
    public final CommentPresenter presenter;

    public CommentDetailCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String json) {
        CommentPresenter presenter = this.presenter;
        // Nothing is called when the view is detached.
        if (presenter.view == null) {
            return;
        }
        try {
            JSONObject obj = JSON.parseObject(json);
            if (obj.getIntValue("code") == 0) {
                CommentDetailEntity data = CommentDetailEntity.createCommentDetailEntityFromJson(obj.getJSONObject("data"), true);
                presenter.view.showComments(data);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.view.showComments(null);
    }
}
