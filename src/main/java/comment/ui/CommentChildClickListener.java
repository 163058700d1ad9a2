/*
 * Routes clicks on child views of a comment list row to actions on the owning CommentDialog,
 * chosen by the clicked view's id. The row's CommentSection supplies the CommentEntity. Loading
 * more replies and liking go through the dialog's presenter along with the row position. Replying
 * opens ReplyCommentActivity with a fresh entity that describes the target.
 */
package comment.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

public final class CommentChildClickListener implements OnItemChildClickListener {
    public final CommentDialog dialog;

    public CommentChildClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentDialog dialog = this.dialog;
        int id = view.getId();
        if (id == R.id.llMoreComment) {
            // Reply paging uses the dialog's current replyPageNum and replyPageSize, and the row
            // position is passed through to the presenter.
            CommentEntity entity = ((CommentSection) dialog.commentAdapter.getItem(position)).comment;
            dialog.presenter.loadReplies(dialog.commentPath, dialog.useGuzzle, dialog.contentId,
                    entity.gid, dialog.replyPageNum, dialog.replyPageSize, position);
        } else if (id == R.id.rlLike) {
            CommentEntity entity = ((CommentSection) dialog.commentAdapter.getItem(position)).comment;
            // The flag is the negation of the entity's current star value; for example, star false
            // gives true.
            boolean isRemove = !entity.star;
            dialog.presenter.starComment(dialog.starPath, dialog.useGuzzle, isRemove, entity.gid,
                    dialog.contentId, position);
        } else if (id == R.id.tvReply) {
            // The comments-closed check comes before the login check, so when comments are closed
            // a toast appears and no login screen opens.
            if (!dialog.canSend) {
                CustomToastUtils.show(dialog.getActivity(), R.string.comment_close);
            } else if (!AccountUtils.isLogin(dialog.getActivity())) {
                LoginHelper.startLogin(dialog.getActivity());
            } else {
                CommentEntity parent = ((CommentSection) dialog.commentAdapter.getItem(position)).comment;

                // A new entity is filled instead of reusing the row's. It copies the target's gid,
                // alias and user, plus the dialog's content settings.
                CommentEntity entity = new CommentEntity();
                entity.commentType = 0;
                entity.contentId = dialog.contentId;
                entity.isMp = dialog.useGuzzle;
                entity.gid = parent.gid;
                entity.alias = parent.alias;
                entity.user = parent.user;
                entity.isDatura = dialog.enableStar;
                Intent intent = new Intent(dialog.getContext(), ReplyCommentActivity.class);
                // Replying to a comment of type 0 gives type 1, and replying to any other type
                // gives type 2.
                if (parent.commentType == 0) {
                    entity.commentType = 1;
                } else {
                    entity.commentType = 2;
                }
                intent.putExtra("CommentEntity", entity);
                AnimationUtil.setActivityAnimation(dialog.getContext(), intent, 7);
            }
        }
    }
}
