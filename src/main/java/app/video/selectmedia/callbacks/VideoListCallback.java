/*
 * Mirrors the video fragment's selection into the selection activity. A non-empty selection shows
 * the video next button with the item count and replaces the activity's video list, while a null
 * or empty one only hides the button.
 */
package app.video.selectmedia.callbacks;

import android.view.View;

import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectMediaActivity;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;
import com.lorsatec.www.R;

import java.util.List;

public class VideoListCallback implements NvVideoFragment.VideoSelectionListener {
    public final NvSelectMediaActivity activity;

    public VideoListCallback(NvSelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChange(List<NvMediaInfo> selected) {
        if (selected != null && !selected.isEmpty()) {
            activity.videoNextButton.setVisibility(View.VISIBLE);
            // With two videos selected, next_count is formatted with 2.
            activity.videoNextButton.setText(activity.getString(R.string.next_count, selected.size()));
            // The list is cleared before the copy, so it holds only the latest selection; on empty
            // input it keeps its earlier contents.
            activity.videoList.clear();
            activity.videoList.addAll(selected);
        } else {
            activity.videoNextButton.setVisibility(View.GONE);
        }
    }
}
