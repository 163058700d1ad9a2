/*
 * Runs when the rejected reason dialog is confirmed, cancelling the popup result through the
 * presenter for the commit id of the activity's current modify check info.
 */
package app.blog.home;

import app.ui.dialog.CommonDialog;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;

public final class RejectedReasonListener implements CommonDialog.CommonConfirmCallback {
    public final PersonalHomePageActivity activity;

    public RejectedReasonListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // modifyCheckInfo is read at confirm time, not when the dialog was built.
        this.activity.presenter.cancelPopupResult(activity.homePage.modifyCheckInfo.commit_id);
    }
}
