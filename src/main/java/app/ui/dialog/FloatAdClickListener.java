/*
 * Opens the ad detail for the floating ad dialog's entity when the image is tapped. Only an entity
 * with a non-empty link URL reacts; otherwise the tap does nothing and the dialog stays open.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.utils.ActivityUtils;

public final class FloatAdClickListener implements View.OnClickListener {
    public final FloatAdDialog dialog;

    public FloatAdClickListener(FloatAdDialog floatAdDialog) {
        this.dialog = floatAdDialog;
    }

    @Override
    public final void onClick(View view) {
        FloatAdDialog floatAdDialog = this.dialog;
        StartAdEntity startAdEntity = floatAdDialog.adEntity;
        if (startAdEntity != null && !TextUtils.isEmpty(startAdEntity.linkUrl)) {
            floatAdDialog.cancel();
            ActivityUtils.openAdDetail(floatAdDialog.context, floatAdDialog.adEntity);
        }
    }
}
