/*
 * Dispatches clicks on child views of comment rows by view id. The more-comments area loads a page
 * of replies, the like area toggles the comment's star and the reply button opens the reply
 * screen; any other id does nothing. Each branch reads the comment at the clicked position through
 * its CommentSection wrapper.
 */
package app.videodetail.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

import java.util.Objects;

public final class CommentChildClickListener implements OnItemChildClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        int id = view.getId();
        if (id != R.id.llMoreComment) {
            if (id != R.id.rlLike) {
                if (id == R.id.tvReply) {
                    // Only the reply branch checks login; starring and loading replies go ahead
                    // without it.
                    if (!AccountUtils.isLogin(activity.activity)) {
                        LoginHelper.startLogin(activity.activity);
                        return;
                    }
                    CommentEntity comment = ((CommentSection) activity.commentAdapter.getItem(i)).comment;
                    CommentEntity replyEntity = new CommentEntity();
                    replyEntity.commentType = 0;
                    replyEntity.contentId = activity.postId;
                    replyEntity.isMp = activity.isMp;
                    // The reply copies gid, alias and user from the comment being answered, while
                    // content id, isMp and isDatura come from the activity.
                    replyEntity.gid = comment.gid;
                    replyEntity.alias = comment.alias;
                    replyEntity.user = comment.user;
                    replyEntity.isDatura = activity.isDatura;
                    Intent intent = new Intent(activity.activity, ReplyCommentActivity.class);
                    // A reply to a top-level comment (type 0) becomes type 1, and a reply to any
                    // other type becomes type 2, so the 0 set earlier is always overwritten.
                    if (comment.commentType == 0) {
                        replyEntity.commentType = 1;
                    } else {
                        replyEntity.commentType = 2;
                    }
                    intent.putExtra("CommentEntity", replyEntity);
                    AnimationUtil.setActivityAnimation(activity.activity, intent, 7);
                    return;
                }
                return;
            }
            CommentEntity commentEntity = ((CommentSection) activity.commentAdapter.getItem(i)).comment;
            boolean star = !commentEntity.star;
            // The request asks for the opposite of the comment's current star flag and also
            // carries the row position i.
            activity.commentPresenter.starComment(activity.commentUrl, activity.isMp, star, commentEntity.gid, activity.postId, i);
            return;
        }
        CommentEntity moreComment = ((CommentSection) activity.commentAdapter.getItem(i)).comment;
        // isReplyLoading guards against a second request while one is in flight. This listener
        // sets it but never clears it, so later taps stay ignored until it is reset to false.
        if (!activity.isReplyLoading) {
            activity.isReplyLoading = true;
            // Replies are requested from firstPage with maxPageSize entries, both read from the
            // activity.
            activity.commentPresenter.loadReplies(activity.commentUrl, activity.isMp, activity.postId, moreComment.gid, activity.firstPage, activity.maxPageSize, i);
        }
    }

    public CommentChildClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
