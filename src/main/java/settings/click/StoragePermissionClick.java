/*
 * Handles clicks on the storage row of PermissionSettingActivity. It reads storagePermitted at
 * click time, so the choice follows whatever value the page last stored, and it keeps no state of
 * its own.
 */
package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.PermissionSettingActivity;

import d.b.a.LoginHelper;

/**
 * Listener for the storage permission, pairing the storagePermitted flag with dialog flag 1; the
 * other two listeners use 2 and 3.
 */
public final class StoragePermissionClick implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    public StoragePermissionClick(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionSettingActivity activity = this.activity;
        // Already granted: open the system settings page, otherwise explain it first
        if (activity.storagePermitted) {
            // The page's activity field, not the page object itself, is what openAppSettings
            // receives.
            LoginHelper.openAppSettings(activity.activity);
        } else {
            activity.showPermissionDialog(1);
        }
    }
}
