/*
 * Reacts to every change of the picker's selection in NvSelectVideoActivity. In one case it leaves
 * for cover cropping. Otherwise it stores the list and updates the next button's visibility and
 * label.
 */
package app.video.selectmedia.callbacks;

import android.os.Bundle;
import android.view.View;

import com.drabetro.client.video.SelectCoverActivity;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;
import com.drabetro.client.video.utils.AppManager;
import com.lorsatec.www.R;

import java.util.List;

/**
 * Mirrors the picker's selection into the activity: the next button shows the count and
 * selectedItems the picks. A picture picked for a cover (image mode without "mSelectedNum", as the
 * cover page opens it) goes straight to cropping, whose result (request 200) the activity hands on.
 */
public final class VideoSelectionCallback implements NvVideoFragment.VideoSelectionListener {
    public final NvSelectVideoActivity activity;

    public VideoSelectionCallback(NvSelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChange(List<NvMediaInfo> list) {
        // All three must hold: picture mode, no "mSelectedNum" extra on the launching intent, and
        // at least one pick. An empty list never opens cropping.
        if (!activity.isVideoMode && !activity.getIntent().hasExtra("mSelectedNum") && !list.isEmpty()) {
            Bundle bundle = new Bundle();
            // Only the first pick is sent to cropping; any further items in the list are ignored.
            bundle.putString("coverPath", list.get(0).getPath());
            AppManager.getInstance().jumpActivityForResult(activity, SelectCoverActivity.class, bundle, 200);
            // Returning here leaves selectedItems and the next button untouched.
            return;
        }
        activity.selectedItems = list;
        if (list.isEmpty()) {
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
            // The label comes from the next_count format string filled with the count, so three
            // picks put 3 into it.
            activity.nextButton.setText(activity.getString(R.string.next_count, list.size()));
        }
    }
}
