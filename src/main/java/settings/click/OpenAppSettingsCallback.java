package settings.click;

import com.drabetro.client.ui.setting.PermissionSettingActivity;

import app.ui.dialog.CommonDialog;
import d.b.a.f_2;

/**
 * Dialog confirm action making the same f_2.I0 call the permission listeners make for already
 * granted permissions.
 */
public final class OpenAppSettingsCallback implements CommonDialog.CommonConfirmCallback {
    public final PermissionSettingActivity activity;

    public OpenAppSettingsCallback(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override // app.ui.dialog.CommonDialog.CommonConfirmCallback
    public final void onConfirm() {
        f_2.I0(this.activity.activity);
    }
}
