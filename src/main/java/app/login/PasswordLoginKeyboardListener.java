/*
 * Hides the soft keyboard of the password login activity on click, passing the activity's own
 * context reference to KeyboardUtils.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.PasswordLoginActivity;
import com.drabetro.keyboard.KeyboardUtils;

public final class PasswordLoginKeyboardListener implements View.OnClickListener {
    public final PasswordLoginActivity activity;

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(activity.activity);
    }

    public PasswordLoginKeyboardListener(PasswordLoginActivity activity) {
        this.activity = activity;
    }
}
