/*
 * Pager listener for NvSelectMediaActivity. On every page change it recomputes the visibility of
 * both next buttons from the page index and the activity's video and image lists.
 */
package app.video.selectmedia.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.video.selectMedia.NvSelectMediaActivity;

/**
 * Shows the next button of the page in front (0 videos, 1 pictures) when it has a selection.
 */
public final class MediaPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final NvSelectMediaActivity activity;

    public MediaPageChangeListener(NvSelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Each button needs both conditions. On page 1 with videos picked but no images, both
        // buttons are GONE.
        activity.videoNextButton.setVisibility(position == 0 && !activity.videoList.isEmpty() ? View.VISIBLE : View.GONE);
        activity.imageNextButton.setVisibility(position == 1 && !activity.imageList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
