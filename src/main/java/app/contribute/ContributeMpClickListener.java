/*
 * Handles a tap that leads to ContributeDialog. A signed-out user is sent to login. A logged-in
 * user sees the dialog only when checkUserMpState on the host activity returns true.
 */
package app.contribute;

import android.view.View;

import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import app.ui.dialog.ContributeDialog;
import d.b.a.LoginHelper;

public final class ContributeMpClickListener implements View.OnClickListener {

    private final ContributeFragment fragment;

    public ContributeMpClickListener(ContributeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!AccountUtils.isLogin(fragment.hostActivity)) {
            LoginHelper.startLogin(fragment.hostActivity);
        } else {
            // A false result ends the click without showing a dialog.
            boolean pass = ActivityUtils.checkUserMpState(fragment.hostActivity);
            if (pass) {
                new ContributeDialog(fragment.hostActivity).show();
            }
        }
    }
}
