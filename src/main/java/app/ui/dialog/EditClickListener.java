/*
 * Handles the edit button of the draft sheet. It cancels the dialog, then passes action 1 to the
 * listener when one is set, and the listener must be a DraftActivity for the cast to succeed.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.contribute.draft.DraftActivity;

public final class EditClickListener implements View.OnClickListener {
    public final DeleteEditDialog dialog;

    public EditClickListener(DeleteEditDialog deleteEditDialog) {
        this.dialog = deleteEditDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteEditDialog deleteEditDialog = this.dialog;
        deleteEditDialog.cancel();
        DeleteEditDialog.DeleteEditListener deleteEditListener = deleteEditDialog.listener;
        if (deleteEditListener != null) {
            ((DraftActivity) deleteEditListener).onMoreAction(1);
        }
    }
}
