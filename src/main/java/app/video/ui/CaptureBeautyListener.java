/*
 * Holds the capture activity for the beauty shape list's item-click callback and defines no
 * behavior of its own.
 */
package app.video.ui;

import com.drabetro.client.video.CaptureActivity;
import com.drabetro.client.video.capture.BeautyShapeAdapter;

public class CaptureBeautyListener implements BeautyShapeAdapter.OnItemClickListener2 {
    public final CaptureActivity activity;

    public CaptureBeautyListener(CaptureActivity activity) {
        this.activity = activity;
    }
}
