/*
 * Mirrors the image fragment's selection into the selection activity. A non-empty selection shows
 * the image next button with the item count and replaces the activity's image list, while a null
 * or empty one only hides the button.
 */
package app.video.selectmedia.callbacks;

import android.view.View;

import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaActivity;
import com.drabetro.client.video.selectMedia.fragment.NvImageFragment;
import com.lorsatec.www.R;

import java.util.List;

public class ImageListCallback implements NvImageFragment.ImageSelectionListener {
    public final NvSelectMediaActivity activity;

    public ImageListCallback(NvSelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChange(List<NvMediaInfo> selected) {
        if (selected != null && !selected.isEmpty()) {
            activity.imageNextButton.setVisibility(View.VISIBLE);
            // With three images selected, next_count is formatted with 3.
            activity.imageNextButton.setText(activity.getString(R.string.next_count, selected.size()));
            // The list is cleared before the copy, so it holds only the latest selection; on empty
            // input it keeps its earlier contents.
            activity.imageList.clear();
            activity.imageList.addAll(selected);
        } else {
            activity.imageNextButton.setVisibility(View.GONE);
        }
    }
}
