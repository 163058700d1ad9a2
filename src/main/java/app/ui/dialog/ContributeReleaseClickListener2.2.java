package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.utils.ActivityUtils;

/**
 * Reopens the release screen for an existing entity, picking the screen type from its series.
 */
public final class ContributeReleaseClickListener2 implements View.OnClickListener {
    public final ContributeDialog dialog;
    public final ContributeReleaseEntity entity;

    public ContributeReleaseClickListener2(ContributeDialog contributeDialog, ContributeReleaseEntity contributeReleaseEntity) {
        this.dialog = contributeDialog;
        this.entity = contributeReleaseEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContributeDialog contributeDialog = this.dialog;
        ContributeReleaseEntity contributeReleaseEntity = this.entity;
        Context context = contributeDialog.getContext();
        // Series "article" maps to 1, "svideo" to 3, and both "atlas" and "image" to 2. A null or
        // other series starts nothing, and this listener never cancels the dialog.
        if ("article".equals(contributeReleaseEntity.getSeries())) {
            int noType = ContributeReleaseActivity.NO_TYPE;
            ActivityUtils.startContributeReleaseActivity(context, 1, contributeReleaseEntity);
        } else if ("svideo".equals(contributeReleaseEntity.getSeries())) {
            int noType = ContributeReleaseActivity.NO_TYPE;
            ActivityUtils.startContributeReleaseActivity(context, 3, contributeReleaseEntity);
        } else if ("atlas".equals(contributeReleaseEntity.getSeries())) {
            int noType = ContributeReleaseActivity.NO_TYPE;
            ActivityUtils.startContributeReleaseActivity(context, 2, contributeReleaseEntity);
        } else if ("image".equals(contributeReleaseEntity.getSeries())) {
            int noType = ContributeReleaseActivity.NO_TYPE;
            ActivityUtils.startContributeReleaseActivity(context, 2, contributeReleaseEntity);
        }
    }
}
