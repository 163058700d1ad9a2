/*
 * Confirm handler for the logout dialog: it clears the stored user info, tells the auth client to
 * log out with no callback, and then opens the phone login screen from the host activity.
 */
package app.main.listener;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AccountUtils;

import app.api.AuthClient;
import app.ui.dialog.CommonDialog;

public final class LogoutCallback implements CommonDialog.CommonConfirmCallback {

    public final MainActivity activity;
    public final Activity hostActivity;

    @Override
    public final void onConfirm() {
        BaseActivity baseActivity = this.activity;
        Activity hostActivity = this.hostActivity;
        // Local data is wiped without waiting on the logout call, which is given no callback to
        // report back through.
        AccountUtils.clearUserInfo(baseActivity.activity);
        AuthClient.getInstance(baseActivity.activity).logout(null);
        hostActivity.startActivity(new Intent(hostActivity, PhoneLoginActivity.class));
    }

    public LogoutCallback(MainActivity mainActivity, Activity activity) {
        this.activity = mainActivity;
        this.hostActivity = activity;
    }
}
