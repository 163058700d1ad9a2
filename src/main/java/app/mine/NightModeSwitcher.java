/*
 * Confirm action of a dialog: it flips night mode to the opposite of the current isDark state,
 * turns off following the system mode, and restarts the app.
 */
package app.mine;

import android.content.Context;

import com.drabetro.common.NightModeUtil;

import app.ui.dialog.CommonDialog;

public final class NightModeSwitcher implements CommonDialog.CommonConfirmCallback {
    public final Context context;

    public NightModeSwitcher(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        Context context = this.context;
        NightModeUtil.setNightMode(context, !NightModeUtil.isDark(context));
        NightModeUtil.setSystemMode(context, false);
        NightModeUtil.restartApp(context);
    }
}
