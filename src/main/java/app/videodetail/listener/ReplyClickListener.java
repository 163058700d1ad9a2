/*
 * Opens the comment screen for writing a new top-level comment on the loaded content. It first
 * checks, in order, that the detail is loaded, that comments are enabled (otherwise it shows a
 * closed-comments toast) and that the user is logged in (otherwise it starts login).
 */
package app.videodetail.listener;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

public final class ReplyClickListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        VideoDetailActivity activity = this.activity;
        if (activity.newsDetail != null) {
            if (!activity.newsDetail.enableComment) {
                CustomToastUtils.show(activity.activity, R.string.comment_close);
            } else if (!AccountUtils.isLogin(activity.activity)) {
                LoginHelper.startLogin(activity.activity);
            } else {
                Intent intent = new Intent(activity.activity, ReplyCommentActivity.class);
                CommentEntity commentEntity = new CommentEntity();
                // Type 0 marks a comment on the content itself, in contrast to the reply types 1
                // and 2 chosen in the comment child click listener.
                commentEntity.commentType = 0;
                NewsDetailEntity newsDetailEntity = activity.newsDetail;
                commentEntity.isMp = newsDetailEntity.mp;
                // The content id comes from the loaded detail's postId, not the activity's postId
                // used by the other listeners.
                commentEntity.contentId = newsDetailEntity.postId;
                commentEntity.isDatura = activity.isDatura;
                intent.putExtra("CommentEntity", commentEntity);
                AnimationUtil.setActivityAnimation(activity.activity, intent, 7);
            }
        }
    }

    public ReplyClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
