/*
 * Click listener that closes the share dialog by calling the activity's dismissWithTransition; it
 * keeps no state besides the activity reference.
 */
package app.share.dialog;

import android.view.View;

import com.drabetro.client.ui.share.ShareDialogActivity;

public final class ShareCancelListener implements View.OnClickListener {
    public final ShareDialogActivity activity;

    public ShareCancelListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dismissWithTransition();
    }
}
