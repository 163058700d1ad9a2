/*
 * Starts the update download from the update's URL, tells the user it continues in the background
 * and closes the dialog; for a forced update it also finishes the hosting activity.
 */
package app.blog.update;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.download.AppUpdater;

public final class UpdateNowClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateNowClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialog updateDialog = this.dialog;
        // Only the constructor is called; the object is not stored.
        new AppUpdater(updateDialog.context, updateDialog.update.url);
        CustomToastUtils.show(updateDialog.context, R.string.download_background_hint);
        updateDialog.cancel();
        Context context = updateDialog.context;
        // Finishing needs an Activity context; with any other context a forced update only closes
        // the dialog.
        if (context instanceof Activity) {
            if (updateDialog.update.forceUpdate) {
                ((Activity) context).finish();
            }
        }
    }
}
