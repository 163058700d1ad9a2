/*
 * Confirm action of a dialog: it sets night mode to the value fixed at construction, turns on
 * following the system mode, and restarts the app through NightModeUtil.
 */
package app.mine;

import com.drabetro.client.ui.mine.MinePresent;
import com.drabetro.common.NightModeUtil;

import app.ui.dialog.CommonDialog;

public final class NightModeApplier implements CommonDialog.CommonConfirmCallback {
    public final boolean nightMode;
    public final MinePresent presenter;

    public NightModeApplier(MinePresent minePresent, boolean z) {
        this.presenter = minePresent;
        this.nightMode = z;
    }

    @Override
    public final void onConfirm() {
        MinePresent minePresent = this.presenter;
        boolean z = this.nightMode;
        NightModeUtil.setNightMode(minePresent.context, z);
        NightModeUtil.setSystemMode(minePresent.context, true);
        NightModeUtil.restartApp(minePresent.context);
    }
}
