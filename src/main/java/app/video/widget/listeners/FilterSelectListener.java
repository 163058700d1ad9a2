/*
 * Applies a filter picked in the list to the capture activity, reached through the filter view's
 * CaptureFilterListener. A click is ignored when no item listener is set, the position is outside
 * filterItems, or it equals the current filterIndex. Otherwise it records the index, removes the
 * extra capture effects, resets the intensity bar to 100 of 100, then handles position 0 apart
 * from the others.
 */
package app.video.widget.listeners;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.video.CaptureActivity;
import com.drabetro.client.video.ThemeAdapter;
import com.drabetro.client.video.edit.data.FilterItem;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.view.FilterView;

import app.video.ui.CaptureFilterListener;

public class FilterSelectListener implements ThemeAdapter.ThemeClickListener {
    public final FilterView filterView;

    public FilterSelectListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (this.filterView.itemListener != null) {
            CaptureFilterListener listener = (CaptureFilterListener) this.filterView.itemListener;
            int itemCount = listener.activity.filterItems.size();
            // With 5 items, positions 0 to 4 pass and -1 or 5 are dropped.
            if (position >= 0 && position < itemCount) {
                CaptureActivity activity = listener.activity;
                if (activity.filterIndex != position) {
                    activity.filterIndex = position;
                    // Runs before any new effect is appended below.
                    activity.removeExtraCaptureFx();

                    listener.activity.filterView.setIntensitySeekBarMaxValue(100);
                    listener.activity.filterView.setIntensitySeekBarProgress(100);
                    // Position 0 appends no effect, hides the intensity layout and takes its label
                    // from an empty package id.
                    if (position == 0) {
                        listener.activity.filterView.setIntensityLayoutVisible(View.INVISIBLE);
                        listener.activity.filterIndex = 0;
                        listener.activity.stickerText.setText(Util.getFilterName(""));
                    } else {
                        // filterIndex equals position here, so this reads the same item as
                        // below.
                        listener.activity.filterPackageId = listener.activity.filterItems.get(listener.activity.filterIndex).getPackageId();
                        listener.activity.stickerText.setText(Util.getFilterName(listener.activity.filterPackageId));

                        FilterItem item = listener.activity.filterItems.get(position);
                        item.getFilterMode();
                        String packageId = item.getPackageId();
                        // A null or empty package id appends nothing, though the index and label
                        // are still updated.
                        if (!TextUtils.isEmpty(packageId)) {
                            listener.activity.streamingContext.appendPackagedCaptureVideoFx(packageId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Data changes need no handling here.
     */
    @Override
    public void onDataChanged() {
    }
}
