/*
 * Runnable that switches the privacy screen's loading view to its success layout; the cast
 * requires PrivacyActivity's binding to be an ActivityPrivacyBinding.
 */
package app.mine;

import com.drabetro.client.databinding.ActivityPrivacyBinding;
import com.drabetro.client.ui.mine.PrivacyActivity;

public final class PrivacyLoadSuccessTask implements Runnable {
    public final PrivacyActivity activity;

    public PrivacyLoadSuccessTask(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }

    @Override
    public final void run() {
        ((ActivityPrivacyBinding) this.activity.binding).loadingView.setLoadSuccessLayout();
    }
}
