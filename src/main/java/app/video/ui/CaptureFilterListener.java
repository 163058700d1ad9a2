/*
 * Keeps the capture activity for filter view callbacks and adds no methods of its own.
 */
package app.video.ui;

import com.drabetro.client.video.CaptureActivity;
import com.drabetro.client.video.view.FilterView;

public class CaptureFilterListener implements FilterView.FilterListener {
    public final CaptureActivity activity;

    public CaptureFilterListener(CaptureActivity activity) {
        this.activity = activity;
    }
}
