/*
 * Reply action of CommentReplyDialog. After checking that comments are open and the user is logged
 * in, it opens ReplyCommentActivity with a new entity aimed at the dialog's comment. A target of
 * type 0 gives reply type 1, and any other type gives 2. The dialog is cancelled after a login
 * redirect or a launched reply, but stays open when comments are closed.
 */
package comment.ui;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

public final class ReplyCommentListener implements View.OnClickListener {
    public final CommentReplyDialog dialog;

    public ReplyCommentListener(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommentReplyDialog dialog = this.dialog;
        if (!dialog.commentOpen) {
            CustomToastUtils.show(dialog.getContext(), R.string.comment_close);
            return;
        }
        if (!AccountUtils.isLogin(dialog.getContext())) {
            LoginHelper.startLogin(dialog.getContext());
        } else {
            Intent intent = new Intent(dialog.getContext(), ReplyCommentActivity.class);
            // A new entity is built, so the shared one (for a long-pressed row, the list item
            // itself) keeps its commentType.
            CommentEntity entity = new CommentEntity();
            // gid, alias and user identify the comment being replied to. contentId, isMp and
            // isDatura come from the target entity, which the long-press handler filled from
            // CommentDialog.
            entity.gid = dialog.comment.gid;
            entity.alias = dialog.comment.alias;
            entity.user = dialog.comment.user;
            entity.contentId = dialog.comment.contentId;
            entity.isMp = dialog.comment.isMp;
            entity.isDatura = dialog.comment.isDatura;
            if (dialog.comment.commentType == 0) {
                entity.commentType = 1;
            } else {
                entity.commentType = 2;
            }
            intent.putExtra("CommentEntity", entity);
            AnimationUtil.setActivityAnimation(dialog.getContext(), intent, 7);
        }
        dialog.cancel();
    }
}
