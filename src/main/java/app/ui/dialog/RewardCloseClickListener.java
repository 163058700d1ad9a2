/*
 * Cancels the reward description dialog when its close view is clicked; back press and outside
 * touch are disabled in that dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class RewardCloseClickListener implements View.OnClickListener {
    public final RewardDescriptionDialog dialog;

    public RewardCloseClickListener(RewardDescriptionDialog rewardDescriptionDialog) {
        this.dialog = rewardDescriptionDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
