/*
 * Click handler for the reply dialog's cancel button; it cancels the CommentReplyDialog it was
 * built with.
 */
package comment.ui;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final CommentReplyDialog dialog;

    public CancelClickListener(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
