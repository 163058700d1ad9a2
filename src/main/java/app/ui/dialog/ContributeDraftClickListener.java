/*
 * A click handler for one draft row in ContributeDialog. It opens ContributeReleaseActivity
 * through ActivityUtils with the dialog's context, a type number and the row's entity, then
 * cancels the dialog. The type comes from the entity's series, compared by calling equals on each
 * literal.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.ActivityUtils;

/**
 * One instance per draft row, holding that row's entity. Reopens the release screen for it,
 * picking the screen type from its series.
 */
final class ContributeDraftClickListener implements View.OnClickListener {
    private final ContributeDialog dialog;
    /**
     * Handed unchanged to the release screen as the draft to reopen.
     */
    private final ContributeReleaseEntity draftEntity;

    ContributeDraftClickListener(ContributeDialog dialog, ContributeReleaseEntity draftEntity) {
        this.dialog = dialog;
        this.draftEntity = draftEntity;
    }

    @Override
    public void onClick(View v) {
        ContributeDialog contributeDialog = this.dialog;
        ContributeReleaseEntity contributeReleaseEntity = this.draftEntity;
        Context context = contributeDialog.context;
        // Series "article" maps to 1, "svideo" to 3, and both "atlas" and "image" to 2. A null or
        // other series starts nothing. Then the sheet closes.
        if ("article".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(context, 1, contributeReleaseEntity);
        } else if ("svideo".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(context, 3, contributeReleaseEntity);
        } else if ("atlas".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(context, 2, contributeReleaseEntity);
        } else if ("image".equals(contributeReleaseEntity.getSeries())) {
            ActivityUtils.startContributeReleaseActivity(context, 2, contributeReleaseEntity);
        }
        // Cancel follows every branch, including when no screen was started, so a click always
        // closes the dialog.
        dialog.cancel();
    }
}
