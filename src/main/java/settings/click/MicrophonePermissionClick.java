/*
 * Handles clicks on the microphone row of PermissionSettingActivity. It reads microphonePermitted
 * at click time, so the choice follows whatever value the page last stored, and it keeps no state
 * of its own.
 */
package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.PermissionSettingActivity;

import d.b.a.LoginHelper;

/**
 * Listener for the microphone permission, pairing the microphonePermitted flag with dialog flag
 * 2; the other two listeners use 1 and 3.
 */
public final class MicrophonePermissionClick implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    public MicrophonePermissionClick(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PermissionSettingActivity activity = this.activity;
        // Already granted: open the system settings page, otherwise explain it first
        if (activity.microphonePermitted) {
            // The page's activity field, not the page object itself, is what openAppSettings
            // receives.
            LoginHelper.openAppSettings(activity.activity);
        } else {
            activity.showPermissionDialog(2);
        }
    }
}
