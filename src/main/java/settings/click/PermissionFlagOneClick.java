package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.PermissionSettingActivity;

import d.b.a.LoginHelper;

/**
 * Listener for the first permission, pairing the firstPermissionGranted flag with request number
 * 1; the other two listeners use 2 and 3.
 */
public final class PermissionFlagOneClick implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    public PermissionFlagOneClick(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionSettingActivity activity = this.activity;
        // Already granted: open the system settings page, otherwise ask for it
        if (activity.firstPermissionGranted) {
            LoginHelper.openAppSettings(activity.activity);
        } else {
            activity.requestPermission(1);
        }
    }
}
