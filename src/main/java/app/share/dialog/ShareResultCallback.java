/*
 * Permission-request callback: when the Boolean result is true it calls the activity's saveImage;
 * a denial does nothing.
 */
package app.share.dialog;

import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.share.ShareDialogActivity;

public final class ShareResultCallback implements ActivityResultCallback {
    public final ShareDialogActivity activity;

    public ShareResultCallback(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        Boolean granted = (Boolean) o;
        if (granted) {
            activity.saveImage();
        }
    }
}
