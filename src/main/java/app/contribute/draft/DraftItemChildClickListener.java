/*
 * Handles taps on child views inside a draft row. Only the more button acts: it records the row
 * position as selectedIndex and opens DeleteEditDialog with the activity as its listener.
 */
package app.contribute.draft;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.ui.contribute.draft.DraftActivity;
import com.lorsatec.www.R;

import app.ui.dialog.DeleteEditDialog;

public final class DraftItemChildClickListener implements OnItemChildClickListener {

    private final DraftActivity activity;

    public DraftItemChildClickListener(DraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DraftActivity a = activity;
        int id = view.getId();
        if (id == R.id.tvMore) {
            // The index is stored before the dialog opens, so a later delete confirmation reads
            // this row.
            a.selectedIndex = position;
            DeleteEditDialog dialog = new DeleteEditDialog(a.activity);
            dialog.listener = a;
            dialog.show();
        }
    }
}
