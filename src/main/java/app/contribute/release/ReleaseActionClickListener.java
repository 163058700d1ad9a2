/*
 * Forwards a click to the release activity's showThumbState. It holds no state of its own and
 * ignores the clicked view.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

public final class ReleaseActionClickListener implements View.OnClickListener {

    private final ContributeReleaseActivity activity;

    public ReleaseActionClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showThumbState();
    }
}
