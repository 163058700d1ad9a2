/*
 * Click handler that empties the new-password field on the retrieve-password screen, reaching it
 * through the activity's binding, which must already be inflated when a click arrives.
 */
package app.login;

import android.view.View;

import com.drabetro.client.databinding.ActivityRetrievePasswordBinding;
import com.drabetro.client.ui.login.RetrievePasswordActivity;

public final class ClearPasswordClickListener implements View.OnClickListener {
    public final RetrievePasswordActivity activity;

    @Override
    public final void onClick(View view) {
        ((ActivityRetrievePasswordBinding) this.activity.binding).etPasswordInput.setText("");
    }

    public ClearPasswordClickListener(RetrievePasswordActivity retrievePasswordActivity) {
        this.activity = retrievePasswordActivity;
    }
}
