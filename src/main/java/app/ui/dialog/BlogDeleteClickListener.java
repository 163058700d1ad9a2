/*
 * Handles the delete row of BlogEditDialog: it closes the dialog, then calls operate(1) on the
 * callback, which must be a ShortVideoFragment or the cast throws ClassCastException.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

public final class BlogDeleteClickListener implements View.OnClickListener {
    public final BlogEditDialog dialog;

    public BlogDeleteClickListener(BlogEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        BlogEditDialog.BlogEditCallback callback = dialog.callback;
        if (callback != null) {
            ((ShortVideoFragment) callback).operate(1);
        }
    }
}
