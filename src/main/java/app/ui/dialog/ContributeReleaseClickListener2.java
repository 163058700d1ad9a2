package app.ui.dialog;

import android.view.View;

import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.utils.ActivityUtils;

/**
 * One instance per draft row, holding that row's entity.
 */
final class ContributeReleaseClickListener2 implements View.OnClickListener {
    private final ContributeDialog dialog;
    private final ContributeReleaseEntity draftEntity;

    ContributeReleaseClickListener2(ContributeDialog dialog, ContributeReleaseEntity draftEntity) {
        this.dialog = dialog;
        this.draftEntity = draftEntity;
    }

    @Override
    public void onClick(View v) {
        // Starts the release screen with argument -1 and the draft's local id, then closes the
        // sheet.
        ActivityUtils.startContributeReleaseActivity(dialog.context, -1, draftEntity.getLocalId());
        dialog.cancel();
    }
}
