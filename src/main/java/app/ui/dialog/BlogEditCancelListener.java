/*
 * Handles the cancel button of BlogEditDialog: it calls operate(-1) on the callback before
 * closing, and the callback must be a ShortVideoFragment or the cast throws ClassCastException.
 */
package app.ui.dialog;

import android.view.View;

import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

public final class BlogEditCancelListener implements View.OnClickListener {
    public final BlogEditDialog dialog;

    public BlogEditCancelListener(BlogEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BlogEditDialog.BlogEditCallback callback = dialog.callback;
        if (callback != null) {
            ((ShortVideoFragment) callback).operate(-1);
        }
        dialog.cancel();
    }
}
