/*
 * On a long press of a row child, opens a CommentReplyDialog for that row's comment, but only
 * while the hosting activity is neither finishing nor destroyed.
 */
package comment.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.CommentSection;
import com.drabetro.client.ui.comment.CommentDialog;

public final class CommentChildLongClickListener implements OnItemChildLongClickListener {
    public final CommentDialog dialog;

    public CommentChildLongClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        CommentDialog dialog = this.dialog;
        CommentEntity entity = ((CommentSection) dialog.commentAdapter.getItem(position)).comment;
        if (!dialog.getActivity().isFinishing()
                && !dialog.getActivity().isDestroyed()) {
            // These assignments write into the list item's own entity, not a copy, so the dialog
            // and its listeners see the CommentDialog's current settings.
            entity.isMp = dialog.useGuzzle;
            entity.contentId = dialog.contentId;
            entity.isDatura = dialog.enableStar;
            CommentReplyDialog replyDialog = new CommentReplyDialog(dialog.getActivity(), entity);
            replyDialog.commentOpen = dialog.canSend;
            replyDialog.show();
        }
        // The long press is reported as consumed even when no dialog was shown.
        return true;
    }
}
