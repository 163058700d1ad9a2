/*
 * Confirms the category dialog: it reports the last wheel index to the dialog's listener, then
 * closes the dialog.
 */
package app.blog.contribute;

import android.view.View;

import com.drabetro.client.view.WheelView;

public final class DialogConfirmListener implements View.OnClickListener {
    public final ContributeCategoryDialog dialog;

    public DialogConfirmListener(ContributeCategoryDialog contributeCategoryDialog) {
        this.dialog = contributeCategoryDialog;
    }

    @Override
    public final void onClick(View view) {
        ContributeCategoryDialog contributeCategoryDialog = this.dialog;
        WheelView.OnItemSelectedListener onItemSelectedListener = contributeCategoryDialog.listener;
        if (onItemSelectedListener != null) {
            // The item text is passed as null, so the receiver must find the channel by its index.
            onItemSelectedListener.onItemSelected(contributeCategoryDialog.selectedIndex, null);
        }
        contributeCategoryDialog.cancel();
    }
}
