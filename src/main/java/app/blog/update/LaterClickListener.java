/*
 * Click handler for the later button that only cancels the update dialog; the button is hidden
 * when the update is forced.
 */
package app.blog.update;

import android.view.View;

public final class LaterClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public LaterClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
