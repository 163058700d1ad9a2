/*
 * Click listener that calls the activity's dismissWithTransition, giving this control the same
 * exit path as ShareCancelListener.
 */
package app.share.dialog;

import android.view.View;

import com.drabetro.client.ui.share.ShareDialogActivity;

public final class ShareCloseListener implements View.OnClickListener {
    public final ShareDialogActivity activity;

    public ShareCloseListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dismissWithTransition();
    }
}
