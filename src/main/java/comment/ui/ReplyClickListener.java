/*
 * Handles the dialog's main reply control, which posts a comment on the content itself. It checks,
 * in order, that comments are open and that the user is logged in. It then opens
 * ReplyCommentActivity with a fresh CommentEntity.
 */
package comment.ui;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentDialog dialog;

    public ReplyClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommentDialog dialog = this.dialog;
        // Closed comments stop here with a toast, before the login check.
        if (!dialog.canSend) {
            CustomToastUtils.show(dialog.getActivity(), R.string.comment_close);
            return;
        }
        if (!AccountUtils.isLogin(dialog.getActivity())) {
            LoginHelper.startLogin(dialog.getActivity());
        } else {
            Intent intent = new Intent(dialog.getActivity(), ReplyCommentActivity.class);
            // The entity gets commentType 0 and no gid, alias or user, unlike the reply paths,
            // which copy these from a parent comment.
            CommentEntity entity = new CommentEntity();
            entity.contentId = dialog.contentId;
            entity.isMp = dialog.useGuzzle;
            entity.commentType = 0;
            entity.isDatura = dialog.enableStar;
            intent.putExtra("CommentEntity", entity);
            AnimationUtil.setActivityAnimation(dialog.getActivity(), intent, 7);
        }
    }
}
