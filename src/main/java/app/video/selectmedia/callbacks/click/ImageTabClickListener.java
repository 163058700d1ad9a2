/*
 * On click, shows the single-select button in place of the multi-select one on the video fragment
 * and, once its adapter exists, raises the selection limit to 12 and clears the adapter's
 * selection.
 */
package app.video.selectmedia.callbacks.click;

import android.view.View;

import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;

public final class ImageTabClickListener implements View.OnClickListener {
    public final NvVideoFragment fragment;

    public ImageTabClickListener(NvVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NvVideoFragment videoFragment = fragment;
        videoFragment.multiSelectButton.setVisibility(View.GONE);
        videoFragment.singleSelectButton.setVisibility(View.VISIBLE);
        // Without an adapter only the buttons switch and the limit stays unchanged.
        if (videoFragment.adapter != null) {
            videoFragment.maxSelectCount = 12;
            // The adapter holds its own limit field, so it is set to match the fragment's.
            videoFragment.adapter.maxSelectCount = videoFragment.maxSelectCount;
            videoFragment.adapter.clearSelection();
        }
    }
}
