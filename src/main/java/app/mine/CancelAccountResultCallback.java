/*
 * Closes the account-cancellation notice screen when the launched screen reports success.
 */
package app.mine;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.mine.CancelAccountNoticeActivity;

import java.util.Objects;

public final class CancelAccountResultCallback implements ActivityResultCallback {
    public final CancelAccountNoticeActivity activity;

    public CancelAccountResultCallback(CancelAccountNoticeActivity cancelAccountNoticeActivity) {
        this.activity = cancelAccountNoticeActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        CancelAccountNoticeActivity cancelAccountNoticeActivity = this.activity;
        // The callback is raw-typed, so the result arrives as Object and is cast here.
        ActivityResult result = (ActivityResult) obj;
        Objects.requireNonNull(cancelAccountNoticeActivity);
        // -1 is Activity.RESULT_OK; a canceled or any other code leaves the notice screen open.
        if (result.getResultCode() == -1) {
            cancelAccountNoticeActivity.finish();
        }
    }
}
