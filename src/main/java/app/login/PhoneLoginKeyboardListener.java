/*
 * Hides the soft keyboard of the phone login activity on click, passing the activity's own context
 * reference to KeyboardUtils.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.keyboard.KeyboardUtils;

public final class PhoneLoginKeyboardListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(activity.activity);
    }

    public PhoneLoginKeyboardListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }
}
