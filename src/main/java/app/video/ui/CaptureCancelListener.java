package app.video.ui;

import android.content.DialogInterface;

import com.drabetro.client.video.CaptureActivity;

public class CaptureCancelListener implements DialogInterface.OnCancelListener {
    public final CaptureActivity activity;

    public CaptureCancelListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the filter dialog closes it and brings the capture controls back.
        CaptureActivity.dismissDialog(activity, activity.filterDialog);
    }
}
