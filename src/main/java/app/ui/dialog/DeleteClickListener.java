/*
 * Handles the delete button of the draft sheet. It cancels the dialog first, then passes action 0
 * to the listener if one is set. The listener must be a DraftActivity for the cast to succeed.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.contribute.draft.DraftActivity;

public final class DeleteClickListener implements View.OnClickListener {
    public final DeleteEditDialog dialog;

    public DeleteClickListener(DeleteEditDialog deleteEditDialog) {
        this.dialog = deleteEditDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteEditDialog deleteEditDialog = this.dialog;
        deleteEditDialog.cancel();
        DeleteEditDialog.DeleteEditListener deleteEditListener = deleteEditDialog.listener;
        if (deleteEditListener != null) {
            ((DraftActivity) deleteEditListener).onMoreAction(0);
        }
    }
}
