/*
 * Confirm action of the send-code dialog. It turns on loading on the presenter's view and asks the
 * presenter's data manager for a code to the user's phone; SendCodeResultListener receives the
 * outcome.
 */
package settings.click;

import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.setting.SettingPresent;

import app.ui.dialog.CommonDialog;

public final class ModifyPasswordConfirm implements CommonDialog.CommonConfirmCallback {
    public final SettingActivity activity;

    public ModifyPasswordConfirm(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        SettingActivity activity = this.activity;
        // The cast requires the activity's presenter to be a SettingPresent; any other type throws
        // ClassCastException here.
        SettingPresent presenter = (SettingPresent) activity.presenter;
        // The number is read again at confirm time; ModifyPasswordClick only checked userInfo for
        // null before the dialog.
        String tel = activity.userInfo.tel;
        // SendCodeResultListener hides this loading when it gets the result.
        presenter.view.showLoading();
        // Code type 6 is the verification code for cancelling the account
        presenter.dataManager.requestVerifyCode(6, tel, new SendCodeResultListener(presenter));
    }
}
