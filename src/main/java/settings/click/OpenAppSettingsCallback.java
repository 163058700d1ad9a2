package settings.click;

import com.drabetro.client.ui.setting.PermissionSettingActivity;

import app.ui.dialog.CommonDialog;
import d.b.a.LoginHelper;

/**
 * Dialog confirm action making the same LoginHelper.openAppSettings call the permission listeners
 * make for already granted permissions.
 */
public final class OpenAppSettingsCallback implements CommonDialog.CommonConfirmCallback {
    public final PermissionSettingActivity activity;

    public OpenAppSettingsCallback(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        LoginHelper.openAppSettings(this.activity.activity);
    }
}
