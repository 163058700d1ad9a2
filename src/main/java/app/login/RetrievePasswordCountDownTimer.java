/*
 * Countdown for the send-code button on the retrieve-password screen: each tick shows the seconds
 * left with an s suffix and keeps sending disabled, and finishing re-enables sending through the
 * activity's static toggle.
 */
package app.login;

import android.os.CountDownTimer;

import com.drabetro.client.databinding.ActivityRetrievePasswordBinding;
import com.drabetro.client.ui.login.RetrievePasswordActivity;

import app.util.CommonUtils;

public class RetrievePasswordCountDownTimer extends CountDownTimer {
    public final RetrievePasswordActivity activity;

    /**
     * The second argument is the tick period in milliseconds, passed straight to the platform
     * timer.
     */
    public RetrievePasswordCountDownTimer(RetrievePasswordActivity activity, long totalTime, long currentTime) {
        super(totalTime, currentTime);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        RetrievePasswordActivity retrievePasswordActivity = activity;
        RetrievePasswordActivity.setCodeSendEnabled(retrievePasswordActivity, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds come from integer division, so 12,700 ms left shows as 12s.
        final RetrievePasswordActivity retrievePasswordActivity = activity;
        ((ActivityRetrievePasswordBinding) this.activity.binding).tvCodeSendBtn.setText(
                CommonUtils.newStringBuilder("").append(millisUntilFinished / 1000).append("s").toString());
        RetrievePasswordActivity.setCodeSendEnabled(retrievePasswordActivity, false);
    }
}
