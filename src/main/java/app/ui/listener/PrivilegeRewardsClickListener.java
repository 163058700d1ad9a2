/*
 * Shows a reward description dialog for the bound rewards entry when it is tapped in the user
 * privilege strip. A new dialog is built on every tap from the privilege view's context, so
 * repeated taps open fresh dialogs.
 */
package app.ui.listener;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.view.UserPrivilegeView;

import app.ui.dialog.RewardDescriptionDialog;

import java.util.Objects;

public final class PrivilegeRewardsClickListener implements View.OnClickListener {
    public final UserPrivilegeView view;

    public final Rewards rewards;

    @Override
    public final void onClick(View it) {
        HorizontalScrollView scrollView = this.view;
        Rewards rewards = this.rewards;
        Objects.requireNonNull(scrollView);
        new RewardDescriptionDialog(scrollView.getContext(), rewards).show();
    }

    public PrivilegeRewardsClickListener(UserPrivilegeView view, Rewards rewards) {
        this.view = view;
        this.rewards = rewards;
    }
}
