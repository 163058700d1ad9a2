/*
 * On a long press of a comment row, opens a reply dialog for that comment, unless the activity is
 * finishing or destroyed. Before opening, it stamps the comment with the page's isMp, content id
 * and isDatura flags. It always returns true, so the long press counts as consumed.
 */
package app.videodetail.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;

import comment.ui.CommentReplyDialog;

public final class CommentLongClickListener implements OnItemChildLongClickListener {
    public final VideoDetailActivity activity;

    @Override
    public final boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VideoDetailActivity activity = this.activity;
        CommentEntity commentEntity = ((CommentSection) activity.commentAdapter.getItem(i)).comment;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The adapter's comment object is changed in place, so these values stay on the row's
            // entity after the dialog closes.
            commentEntity.isMp = activity.newsDetail.mp;
            commentEntity.contentId = activity.postId;
            commentEntity.isDatura = activity.isDatura;
            CommentReplyDialog commentReplyDialog = new CommentReplyDialog(activity.activity, commentEntity);
            // The dialog learns whether comments are open from the loaded detail's enableComment
            // flag.
            commentReplyDialog.commentOpen = activity.newsDetail.enableComment;
            commentReplyDialog.show();
        }
        return true;
    }

    public CommentLongClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
}
