/*
 * Closes the category dialog without notifying its listener, so the wheel selection is discarded.
 */
package app.blog.contribute;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final ContributeCategoryDialog dialog;

    public DialogCancelListener(ContributeCategoryDialog contributeCategoryDialog) {
        this.dialog = contributeCategoryDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
