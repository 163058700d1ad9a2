/*
 * Cancels the floating ad dialog when its close view is clicked, without opening anything.
 */
package app.ui.dialog;

import android.view.View;

public final class FloatAdCloseClickListener implements View.OnClickListener {
    public final FloatAdDialog dialog;

    public FloatAdCloseClickListener(FloatAdDialog floatAdDialog) {
        this.dialog = floatAdDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
