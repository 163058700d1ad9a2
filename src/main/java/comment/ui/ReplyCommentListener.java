package comment.ui;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

/**
 * Opens the reply screen for the comment shown in the sheet.
 */
public final class ReplyCommentListener implements View.OnClickListener {
    public final CommentReplyDialog dialog;

    public ReplyCommentListener(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommentReplyDialog dialog = this.dialog;
        // When comments are closed the sheet stays open. Every other path cancels it.
        if (!dialog.commentOpen) {
            CustomToastUtils.show(dialog.getContext(), R.string.comment_close);
            return;
        }
        if (!AccountUtils.isLogin(dialog.getContext())) {
            LoginHelper.startLogin(dialog.getContext());
        } else {
            Intent intent = new Intent(dialog.getContext(), ReplyCommentActivity.class);
            // This changes commentType on the shared entity in place. For a long-pressed row, that
            // is the list item itself, so a later reply from the same object sees 1 and moves to
            // 2.
            if (dialog.comment.commentType == 0) {
                dialog.comment.commentType = 1;
            } else {
                dialog.comment.commentType = 2;
            }
            intent.putExtra("CommentEntity", dialog.comment);
            AnimationUtil.setActivityAnimation(dialog.getContext(), intent, 7);
        }
        dialog.cancel();
    }
}
