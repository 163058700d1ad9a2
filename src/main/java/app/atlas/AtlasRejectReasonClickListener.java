/*
 * Pops up the rejection reason of the detail passed at construction in a dialog with one
 * acknowledge button.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.lorsatec.www.R;

import app.ui.dialog.CommonDialog;

public final class AtlasRejectReasonClickListener implements View.OnClickListener {
    public final AtlasActivity activity;
    /**
     * Supplied at construction rather than read from the activity at click time.
     */
    public final NewsDetailEntity detail;

    public AtlasRejectReasonClickListener(AtlasActivity activity, NewsDetailEntity detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(activity.activity);
        dialog.title = activity.getString(R.string.rejected_reason_label);
        // Only the right button remains, labelled from R.string.i_see; the reason appears as the
        // dialog hint.
        dialog.leftHidden = true;
        dialog.hint = detail.reason;
        dialog.rightText = activity.getString(R.string.i_see);
        dialog.show();
    }
}
