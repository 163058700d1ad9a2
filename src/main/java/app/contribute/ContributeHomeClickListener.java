/*
 * Opens the user's own home page when a logged-in user clicks. A signed-out user is sent to the
 * login flow instead.
 */
package app.contribute;

import android.view.View;

import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import d.b.a.LoginHelper;

public final class ContributeHomeClickListener implements View.OnClickListener {

    private final ContributeFragment fragment;

    public ContributeHomeClickListener(ContributeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The early return keeps a signed-out tap from reaching the home page call.
        if (!AccountUtils.isLogin(fragment.hostActivity)) {
            LoginHelper.startLogin(fragment.hostActivity);
            return;
        }
        ActivityUtils.startOwnHomePage(fragment.hostActivity);
    }
}
