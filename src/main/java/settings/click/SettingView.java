/*
 * View callbacks the settings presenter uses to report logout and send-code results.
 */
package settings.click;

import app.common.mvp.DialogCallback;

public interface SettingView extends DialogCallback {
    void showLogoutResult(boolean success, String message);

    void showSendCodeResult(boolean success, String message);
}
