/*
 * Decides what a tap on the modify check area does from the loaded homePage. While the expiry
 * notice shows, only a remaining day count of zero leads to the authentication screen. Otherwise
 * the modify check status drives it: status 1 cancels the popup result through the presenter.
 * Status 2 shows the rejection reason in a dialog whose confirm does the same cancel, or cancels
 * at once when no reason is given. Any other status, or missing check info, does nothing.
 */
package app.blog.home;

import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.CommonDialog;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.lorsatec.www.R;

public final class ModifyCheckClickListener implements View.OnClickListener {
    public final PersonalHomePageActivity activity;

    public ModifyCheckClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final MyHomePageEntity homePage = this.activity.homePage;
        //显示过期提示且剩余天数为0时跳转到认证页面
        if (homePage.showExpire) {
            // With days still left the tap is ignored while the expiry notice shows.
            if (homePage.restExpireDays == 0) {
                ActivityUtils.authentication(this.activity.activity);
            }
        } else {
            MyHomePageEntity.ModifyCheckInfo modifyCheckInfo = this.activity.homePage.modifyCheckInfo;
            if (modifyCheckInfo != null) {
                switch (modifyCheckInfo.status) {
                    case 1:
                        // commit_id identifies the submission whose popup result is cancelled.
                        this.activity.presenter.cancelPopupResult(modifyCheckInfo.commit_id);
                        return;
                    case 2://2审核未通过
                        if (!TextUtils.isEmpty(modifyCheckInfo.reason)) {
                            CommonDialog dialog = new CommonDialog(this.activity.activity);
                            // Confirming this dialog runs RejectedReasonListener, which cancels by
                            // the same commit_id as status 1.
                            dialog.leftHidden = true;
                            dialog.title = this.activity.getString(R.string.rejected_reason_label);
                            dialog.confirmCallback = new RejectedReasonListener(this.activity);
                            dialog.hint = this.activity.homePage.modifyCheckInfo.reason;
                            dialog.show();
                        } else {
                            // An empty or null reason skips the dialog and cancels directly, as
                            // status 1 does.
                            this.activity.presenter.cancelPopupResult(this.activity.homePage.modifyCheckInfo.commit_id);
                        }
                        return;
                    default:
                        break;
                }
            }
        }
    }
}
