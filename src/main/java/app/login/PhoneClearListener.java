/*
 * Clears the phone number field on the password login screen when clicked, by setting its text to
 * an empty string.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.PasswordLoginActivity;

public final class PhoneClearListener implements View.OnClickListener {
    public final PasswordLoginActivity activity;

    @Override
    public final void onClick(View view) {
        activity.binding.etPhoneInput.setText("");
    }

    public PhoneClearListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
}
