/*
 * Feeds the beauty seek bar into the selected beauty effect parameter and shows the value as a
 * percentage.
 */
package app.video.ui;

import android.widget.SeekBar;

import com.drabetro.client.video.CaptureActivity;
import com.drabetro.client.video.capture.BeautyShapeAdapter;
import com.drabetro.client.video.utils.OnSeekBarChangeListenerAbs;

public class CaptureSeekListener extends OnSeekBarChangeListenerAbs {
    public final CaptureActivity activity;

    public CaptureSeekListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is ignored while the seek bar carries no tag.
        if (activity.beautySeekBar.getTag() != null) {
            BeautyShapeAdapter adapter = activity.beautyAdapter;
            int adapterPosition = adapter.selectedPosition;
            if (adapterPosition >= 0 && adapterPosition <= adapter.getItemCount()) {
                // Progress is divided by 100 and set under the selected item's title as the
                // parameter name; for example, 35 gives 0.35 and the label shows "35%".
                activity.beautyFx.setFloatVal(activity.beautyAdapter.getSelectedItem().title, progress * 1.0 / 100);
                activity.beautyValueText.setText(progress + "%");
            }
        }
    }
}
