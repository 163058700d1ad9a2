/*
 * Click handler that calls dismiss on the CommentDialog given at construction.
 */
package comment.ui;

import android.view.View;

import com.drabetro.client.ui.comment.CommentDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final CommentDialog dialog;

    public DismissClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
