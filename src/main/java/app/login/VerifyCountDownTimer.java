/*
 * Countdown for the verification code button. Each tick relabels the button with the seconds left
 * and sets its send state to false, and finishing sets the state back to true.
 */
package app.login;

import android.os.CountDownTimer;

import com.drabetro.client.ui.login.VerifyActivity;
import com.lorsatec.www.R;

public class VerifyCountDownTimer extends CountDownTimer {
    public final VerifyActivity activity;

    public VerifyCountDownTimer(VerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        VerifyActivity.setSendButtonState(activity, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds come from integer division, so 59999 ms left shows 59s. The label wraps the
        // count in full-width parentheses after the resend text.
        activity.binding.tvCodeSendBtn.setText(
                activity.getString(R.string.verify_code_send_again) + "（" + millisUntilFinished / 1000 + "s）");
        VerifyActivity.setSendButtonState(activity, false);
    }
}
