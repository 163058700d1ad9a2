/*
 * Reports the dialog's comment through CollectionService, with ReportResultCallback handling the
 * result. The dialog closes right away without waiting for the response.
 */
package comment.ui;

import android.view.View;

import app.api.CollectionService;

public final class ReportCommentListener implements View.OnClickListener {
    public final CommentReplyDialog dialog;

    public ReportCommentListener(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommentReplyDialog dialog = this.dialog;
        // The report path is chosen by the comment's isDatura flag.
        CollectionService.getInstance(dialog.context).reportContent(
                dialog.comment.isDatura ? "/datura/v1/system/report" : "",
                dialog.comment.isMp, 2,
                dialog.comment.gid,
                new ReportResultCallback(dialog));
        dialog.cancel();
    }
}
