/*
 * Copies the dialog's comment text to the system clipboard, labelled with the comment's gid, then
 * shows a copied toast and closes the dialog.
 */
package comment.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class CopyCommentListener implements View.OnClickListener {
    public final CommentReplyDialog dialog;

    public CopyCommentListener(CommentReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommentReplyDialog dialog = this.dialog;
        // A missing comment or empty content just closes the dialog, with no clipboard change and
        // no toast.
        if (dialog.comment == null || TextUtils.isEmpty(dialog.comment.content)) {
            dialog.cancel();
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(dialog.comment.gid, dialog.comment.content));
        CustomToastUtils.show(dialog.context, R.string.copied_hint);
        // The dialog closes on every path.
        dialog.cancel();
    }
}
