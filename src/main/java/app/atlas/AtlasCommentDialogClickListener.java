/*
 * Opens the comment list dialog for the loaded atlas post. It passes the post id, the
 * comment-enabled flag and the isDatura and isMp flags, and the post id is also used as the
 * fragment tag.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.comment.CommentDialog;

public final class AtlasCommentDialogClickListener implements View.OnClickListener {
    public final AtlasActivity activity;

    public AtlasCommentDialogClickListener(AtlasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks before the detail loads are ignored.
        if (activity.newsDetail != null) {
            CommentDialog commentDialog = new CommentDialog(activity.detailParams.isDatura, activity.newsDetail.postId, activity.newsDetail.enableComment, activity.detailParams.isMp);
            commentDialog.show(activity.getSupportFragmentManager(), activity.newsDetail.postId);
        }
    }
}
