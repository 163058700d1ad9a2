/*
 * Click handler that dismisses the soft keyboard for the retrieve-password screen, passing the
 * activity's own activity field to the keyboard helper rather than the clicked view.
 */
package app.login;

import android.view.View;

import com.drabetro.client.ui.login.RetrievePasswordActivity;
import com.drabetro.keyboard.KeyboardUtils;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final RetrievePasswordActivity activity;

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(this.activity.activity);
    }

    public HideKeyboardClickListener(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }
}
