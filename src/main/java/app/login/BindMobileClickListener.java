/*
 * Sends a verification code for binding a mobile number once the activity's phone value passes the
 * mobile format check.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.BindMobileActivity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.keyboard.KeyboardUtils;

public final class BindMobileClickListener implements View.OnClickListener {
    public final BindMobileActivity activity;

    @Override
    public final void onClick(View view) {
        BindMobileActivity activity = this.activity;
        if (InputFormatUtils.isMobilPhone(activity.phone)) {
            KeyboardUtils.hideSoftInput(activity.activity);
            // Spaces are removed from the input before the request, so an entry typed as 555 0100
            // is sent as 5550100.
            activity.phone = activity.binding.etPhoneInput.getText().toString().replaceAll(" ", "");
            ((LoginPresent) activity.presenter).sendVerifyCode(6, activity.phone);
        }
    }

    public BindMobileClickListener(BindMobileActivity activity) {
        this.activity = activity;
    }
}
