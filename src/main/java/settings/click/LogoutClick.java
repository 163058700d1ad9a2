/*
 * Asks the user to confirm logging out by showing a two-button common dialog. The logout request
 * only runs if the user confirms, through the callback attached here.
 */
package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.SettingActivity;
import com.lorsatec.www.R;

import app.ui.dialog.CommonDialog;

public final class LogoutClick implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // The dialog is built on the activity's context so that it attaches to this screen's
        // window.
        CommonDialog dialog = new CommonDialog(activity.activity);
        dialog.title = activity.getString(R.string.login_out);
        dialog.leftText = activity.getString(R.string.cancel);
        dialog.rightText = activity.getString(R.string.confirm);
        // The callback must be assigned before show(), or confirming would have nothing to run.
        dialog.confirmCallback = new LogoutConfirmCallback(activity);
        dialog.show();
    }
}
