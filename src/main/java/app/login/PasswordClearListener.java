/*
 * Click handler that clears the password field on the password login screen by setting its text to
 * an empty string.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.PasswordLoginActivity;

public final class PasswordClearListener implements View.OnClickListener {
    public final PasswordLoginActivity activity;
    @Override
    public final void onClick(View view) {
        activity.binding.etPasswordInput.setText("");
    }

    public PasswordClearListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
}
