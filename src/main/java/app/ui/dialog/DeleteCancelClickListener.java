/*
 * Handles the cancel button of the draft delete/edit sheet. It reports action -1 to the listener
 * when one is set, then cancels the dialog. The listener must be a DraftActivity or the cast
 * fails.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.contribute.draft.DraftActivity;

public final class DeleteCancelClickListener implements View.OnClickListener {
    public final DeleteEditDialog dialog;

    public DeleteCancelClickListener(DeleteEditDialog deleteEditDialog) {
        this.dialog = deleteEditDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteEditDialog deleteEditDialog = this.dialog;
        DeleteEditDialog.DeleteEditListener deleteEditListener = deleteEditDialog.listener;
        if (deleteEditListener != null) {
            ((DraftActivity) deleteEditListener).onMoreAction(-1);
        }
        deleteEditDialog.cancel();
    }
}
