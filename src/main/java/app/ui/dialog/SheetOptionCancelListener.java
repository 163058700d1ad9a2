/*
 * Handles cancel in ThreeOptionsDialog: if listener is set, it must be a ContentActionListener,
 * which gets onMenuSelected(-1) before the dialog closes; otherwise the cast throws.
 */
package app.ui.dialog;

import android.view.View;

import app.blog.home.ContentActionListener;

public final class SheetOptionCancelListener implements View.OnClickListener {
    public final ThreeOptionsDialog dialog;

    public SheetOptionCancelListener(ThreeOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ThreeOptionsDialog.ThreeOptionsListener listener = dialog.listener;
        if (listener != null) {
            ((ContentActionListener) listener).onMenuSelected(-1);
        }
        dialog.cancel();
    }
}
