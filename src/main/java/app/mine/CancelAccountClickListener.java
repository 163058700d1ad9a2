/*
 * On click, launches the activity's prepared account-cancellation intent through its result
 * launcher, so the outcome comes back as an activity result.
 */
package app.mine;

import android.view.View;

import com.drabetro.client.ui.mine.CancelAccountNoticeActivity;

public final class CancelAccountClickListener implements View.OnClickListener {
    public final CancelAccountNoticeActivity activity;

    public CancelAccountClickListener(CancelAccountNoticeActivity cancelAccountNoticeActivity) {
        this.activity = cancelAccountNoticeActivity;
    }

    @Override
    public final void onClick(View view) {
        CancelAccountNoticeActivity cancelAccountNoticeActivity = this.activity;
        // Both the launcher and the intent must already be set on the activity when this runs.
        cancelAccountNoticeActivity.resultLauncher.launch(cancelAccountNoticeActivity.cancelAccountIntent);
    }
}
