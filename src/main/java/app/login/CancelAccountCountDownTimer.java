/*
 * Drives the resend countdown on the cancel-account screen: each tick writes the whole seconds
 * left onto the send-code button and keeps sending disabled, and finishing turns sending back on
 * through the activity's static toggle.
 */
package app.login;

import android.os.CountDownTimer;

import com.drabetro.client.databinding.ActivityCancelAccountBinding;
import com.drabetro.client.ui.login.CancelAccountActivity;

import app.util.CommonUtils;

public class CancelAccountCountDownTimer extends CountDownTimer {
    public final CancelAccountActivity activity;

    public CancelAccountCountDownTimer(CancelAccountActivity activity, long totalTime, long currentTime) {
        super(totalTime, currentTime);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        CancelAccountActivity cancelAccountActivity = activity;
        CancelAccountActivity.setCodeSendEnabled(cancelAccountActivity, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4,900 ms left shows as 4, with no unit after it.
        CancelAccountActivity cancelAccountActivity = activity;
        ((ActivityCancelAccountBinding) activity.binding).tvCodeSendBtn.setText(CommonUtils.newStringBuilder("").append(millisUntilFinished / 1000).toString());
        CancelAccountActivity.setCodeSendEnabled(cancelAccountActivity, false);
    }
}
