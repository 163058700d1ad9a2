/*
 * Handles clicks on the camera row of PermissionSettingActivity. It reads cameraPermitted at click
 * time, so the choice follows whatever value the page last stored, and it keeps no state of its
 * own.
 */
package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.PermissionSettingActivity;

import d.b.a.LoginHelper;

/**
 * Card for the camera permission, pairing the cameraPermitted flag with dialog flag 3, like the
 * storage and microphone listeners use 1 and 2.
 */
public final class CameraPermissionClick implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    public CameraPermissionClick(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionSettingActivity activity = this.activity;
        // Already granted: open the system settings page, otherwise explain it first
        if (activity.cameraPermitted) {
            // The page's activity field, not the page object itself, is what openAppSettings
            // receives.
            LoginHelper.openAppSettings(activity.activity);
        } else {
            activity.showPermissionDialog(3);
        }
    }
}
