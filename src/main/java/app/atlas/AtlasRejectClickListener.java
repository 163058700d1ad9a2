/*
 * Shows the rejection reason of the given detail in a dialog titled with the rejected-reason
 * label, closed through a single acknowledge button.
 */
package app.atlas;

import android.view.View;

import com.drabetro.client.data.model.NewsDetailEntity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.lorsatec.www.R;

import app.ui.dialog.CommonDialog;

public final class AtlasRejectClickListener implements View.OnClickListener {
    public final AtlasActivity activity;
    public final NewsDetailEntity detail;

    public AtlasRejectClickListener(AtlasActivity activity, NewsDetailEntity detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        CommonDialog dialog = new CommonDialog(activity.activity);
        dialog.title = activity.getString(R.string.rejected_reason_label);
        // Hiding the left button leaves only the right-hand acknowledge button.
        dialog.leftHidden = true;
        // The reason text is shown through the dialog's hint field.
        dialog.hint = detail.reason;
        dialog.rightText = activity.getString(R.string.i_see);
        dialog.show();
    }
}
