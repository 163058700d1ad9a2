/*
 * View contract for comment screens. showComments and showPageComments receive null when a load
 * fails, and index ties a result to a list row.
 */
package comment.ui;

import com.drabetro.client.data.model.CommentDetailEntity;
import com.drabetro.client.data.model.TaskTip;

import app.common.mvp.DialogCallback;

public interface CommentDetailView extends DialogCallback {
    void showPageComments(CommentDetailEntity data, int index);

    void showComments(CommentDetailEntity data);

    void showActionResult(boolean success, int index, TaskTip taskTipEntity);
}
