/*
 * Click handler for resending on the verify screen: it hides the code error label and starts a
 * fresh one-minute countdown on the activity.
 */
package app.login;

import android.view.View;

import com.drabetro.client.databinding.ActivityVerifyBinding;
import com.drabetro.client.ui.login.VerifyActivity;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final VerifyActivity activity;

    @Override
    public final void onClick(View view) {
        VerifyActivity verifyActivity = this.activity;
        ((ActivityVerifyBinding) verifyActivity.binding).tvCodeError.setVisibility(View.GONE);
        // The extra 100 ms lets the first tick, fired at start, compute 60100 / 1000 = 60 seconds.
        verifyActivity.countDownTimer = new VerifyCountDownTimer(verifyActivity, 60100L, 1000L);
        verifyActivity.countDownTimer.start();
    }

    public ResendCodeClickListener(VerifyActivity verifyActivity) {
        this.activity = verifyActivity;
    }
}
