/*
 * On the settings screen, a click asks for confirmation before a verification code is sent. The
 * dialog names the masked phone number, and its confirm button hands off to ModifyPasswordConfirm,
 * which makes the request. userInfo is read at click time, and a new dialog is built for every
 * click.
 */
package settings.click;

import android.view.View;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.common.InputFormatUtils;
import com.lorsatec.www.R;

import app.ui.dialog.CommonDialog;

public final class ModifyPasswordClick implements View.OnClickListener {
    public final SettingActivity activity;

    public ModifyPasswordClick(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        UserInfo userInfo = activity.userInfo;
        // Without user info there is no phone to send a code to, so the click is ignored.
        if (userInfo != null) {
            String tel = userInfo.tel;
            // The page's activity field serves as the dialog's context. The texts and the callback
            // are set through public fields before show.
            CommonDialog dialog = new CommonDialog(activity.activity);
            dialog.leftText = activity.getString(R.string.cancel);
            dialog.rightText = activity.getString(R.string.confirm);
            // The dialog shows the number as masked by getEncryptedPhoneNum; the full number is
            // only sent with the request.
            dialog.title = String.format(activity.getString(R.string.send_code), InputFormatUtils.getEncryptedPhoneNum(tel));
            // The confirm callback receives the activity rather than the number, so nothing
            // captured now goes stale before confirm.
            dialog.confirmCallback = new ModifyPasswordConfirm(activity);
            dialog.show();
        }
    }
}
