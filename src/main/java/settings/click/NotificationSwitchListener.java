package settings.click;

import android.widget.CompoundButton;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.common.NotificationUtils;

/**
 * Sends the user to the system notification settings when they flip the notification switch
 * themselves.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public NotificationSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the BaseActivity context member is used, so the reference is narrowed to that type.
        BaseActivity activity = this.activity;
        // Only react to changes made by the user, not programmatic ones
        if (compoundButton.isPressed()) {
            // The switch state is not stored here, and the system screen is the real source of the
            // setting.
            NotificationUtils.jumpNotificationSettings(activity.activity);
        }
    }
}
