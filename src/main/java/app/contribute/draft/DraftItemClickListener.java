/*
 * Opens the tapped draft by recording its position as selectedIndex and handing that row's entity
 * to openDraft.
 */
package app.contribute.draft;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.ui.contribute.draft.DraftActivity;

public final class DraftItemClickListener implements OnItemClickListener {

    private final DraftActivity activity;

    public DraftItemClickListener(DraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DraftActivity a = activity;
        a.selectedIndex = position;
        // A null data list or a null row skips openDraft. selectedIndex has already moved to the
        // tapped position either way.
        if (a.adapter.getData() != null && a.adapter.getData().get(a.selectedIndex) != null) {
            a.openDraft((ContributeReleaseEntity) a.adapter.getData().get(a.selectedIndex));
        }
    }
}
