/*
 * Requests a verification code for the account's stored mobile number, then starts a countdown
 * timer on the cancel account screen.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.CancelAccountActivity;
import com.drabetro.client.ui.login.LoginPresent;

public final class SendCodeListener implements View.OnClickListener {
    public final CancelAccountActivity activity;

    @Override
    public final void onClick(View view) {
        CancelAccountActivity activity = this.activity;
        ((LoginPresent)activity.presenter).sendVerifyCode(6, activity.mobile);
        // 60100 ms at 1000 ms intervals runs for just over 60 seconds, with a tick each second.
        // The timer is stored on the activity's countDownTimer field.
        activity.countDownTimer = new CancelAccountCountDownTimer(activity, 60100, 1000);
        activity.countDownTimer.start();
    }

    public SendCodeListener(CancelAccountActivity activity) {
        this.activity = activity;
    }
}
