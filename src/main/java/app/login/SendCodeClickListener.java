/*
 * Requests a verification code for the retrieve-password screen, then starts the send-button
 * countdown as soon as the request has been handed to the presenter.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.login.RetrievePasswordActivity;

public final class SendCodeClickListener implements View.OnClickListener {
    public final RetrievePasswordActivity activity;

    @Override
    public final void onClick(View view) {
        // The code type 6 and the activity's stored phone number are passed to the presenter
        // unchanged.
        RetrievePasswordActivity retrievePasswordActivity = this.activity;
        ((LoginPresent) retrievePasswordActivity.presenter).sendVerifyCode(6, retrievePasswordActivity.phoneNumber);
        // A new timer is stored on the activity on each click; 60100 ms makes the first tick read
        // 60s.
        retrievePasswordActivity.countDownTimer = new RetrievePasswordCountDownTimer(retrievePasswordActivity,
                60100L, 1000L);
        retrievePasswordActivity.countDownTimer.start();
    }

    public SendCodeClickListener(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }
}
