/*
 * Runs when the user confirms deleting a draft. It builds a one-item id list from the row at the
 * activity's selectedIndex and passes it to the presenter's deleteDrafts.
 */
package app.contribute.draft;

import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.ui.contribute.draft.DraftActivity;

import app.ui.dialog.CommonDialog;

import java.util.ArrayList;

public final class DraftDeleteConfirmListener implements CommonDialog.CommonConfirmCallback {

    private final DraftActivity activity;

    public DraftDeleteConfirmListener(DraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        DraftActivity a = activity;
        ArrayList<String> ids = new ArrayList<>();
        // selectedIndex must still point at a valid row, or get throws.
        ids.add(((ContributeReleaseEntity) a.adapter.getData().get(a.selectedIndex)).getId());
        ((IDraftPresenter) a.presenter).deleteDrafts(ids);
    }
}
