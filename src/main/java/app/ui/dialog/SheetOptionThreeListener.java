/*
 * Handles the third option of ThreeOptionsDialog: it closes the dialog, then calls
 * onMenuSelected(3) on the listener, which must be a ContentActionListener or the cast throws.
 */
package app.ui.dialog;

import android.view.View;

import app.blog.home.ContentActionListener;

public final class SheetOptionThreeListener implements View.OnClickListener {
    public final ThreeOptionsDialog dialog;

    public SheetOptionThreeListener(ThreeOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        ThreeOptionsDialog.ThreeOptionsListener listener = dialog.listener;
        if (listener != null) {
            ((ContentActionListener) listener).onMenuSelected(3);
        }
    }
}
