/*
 * Click handler that clears the verification code field on the cancel account screen by setting
 * its text to an empty string.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.CancelAccountActivity;

public final class CancelCodeClearListener implements View.OnClickListener {
    public final CancelAccountActivity activity;

    @Override
    public final void onClick(View view) {
        activity.binding.etCodeInput.setText("");
    }

    public CancelCodeClearListener(CancelAccountActivity activity) {
        this.activity = activity;
    }
}
