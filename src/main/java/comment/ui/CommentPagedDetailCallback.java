/*
 * Works like CommentDetailCallback but for paged loads. On code 0 it builds a CommentDetailEntity
 * from the data object with the flag false and calls showPageComments with the stored index. On
 * any other code, or a parse exception, it calls showPageComments with null and the same index.
 */
package comment.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.ui.comment.CommentPresenter;

public final class CommentPagedDetailCallback implements CommentRequest.ResultCallback {
    public final CommentPresenter presenter;
    /**
     * The index is passed back unchanged with every outcome, whether the data is null or not.
     */
    public final int index;

    public CommentPagedDetailCallback(CommentPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onResult(String json) {
        CommentPresenter presenter = this.presenter;
        int index = this.index;
        if (presenter.view == null) {
            return;
        }
        try {
            JSONObject obj = JSON.parseObject(json);
            if (obj.getIntValue("code") == 0) {
                CommentDetailEntity data = CommentDetailEntity.createCommentDetailEntityFromJson(obj.getJSONObject("data"), false);
                presenter.view.showPageComments(data, index);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.view.showPageComments(null, index);
    }
}
