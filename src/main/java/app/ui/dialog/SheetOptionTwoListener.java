/*
 * Handles the second option of ThreeOptionsDialog: it closes the dialog, then calls
 * onMenuSelected(2) on the listener, which must be a ContentActionListener or the cast throws.
 */
package app.ui.dialog;

import android.view.View;

import app.blog.home.ContentActionListener;

public final class SheetOptionTwoListener implements View.OnClickListener {
    public final ThreeOptionsDialog dialog;

    public SheetOptionTwoListener(ThreeOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        ThreeOptionsDialog.ThreeOptionsListener listener = dialog.listener;
        if (listener != null) {
            ((ContentActionListener) listener).onMenuSelected(2);
        }
    }
}
