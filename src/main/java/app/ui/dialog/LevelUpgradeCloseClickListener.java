/*
 * Cancels the level upgrade dialog when its close view is clicked; that dialog ends its rotation
 * animator on detach.
 */
package app.ui.dialog;

import android.view.View;

public final class LevelUpgradeCloseClickListener implements View.OnClickListener {
    public final LevelUpgradeDialog dialog;

    public LevelUpgradeCloseClickListener(LevelUpgradeDialog levelUpgradeDialog) {
        this.dialog = levelUpgradeDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
