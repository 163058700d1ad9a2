/*
 * Click handler that clears the password field on the cancel account screen by setting its text to
 * an empty string.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.CancelAccountActivity;

public final class CancelPasswordClearListener implements View.OnClickListener {
    public final CancelAccountActivity activity;

    @Override
    public final void onClick(View view) {
        activity.binding.etPasswordInput.setText("");
    }

    public CancelPasswordClearListener(CancelAccountActivity activity) {
        this.activity = activity;
    }
}
