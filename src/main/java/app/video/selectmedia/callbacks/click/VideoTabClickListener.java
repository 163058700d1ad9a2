/*
 * On click, switches the video fragment to single selection. It shows the multi-select button,
 * sets the limit to 1 on fragment and adapter, and empties all selection state. It then reports
 * the empty list to the fragment's listener.
 */
package app.video.selectmedia.callbacks.click;

import android.view.View;

import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;

public final class VideoTabClickListener implements View.OnClickListener {
    public final NvVideoFragment fragment;

    public VideoTabClickListener(NvVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NvVideoFragment videoFragment = fragment;
        videoFragment.singleSelectButton.setVisibility(View.GONE);
        videoFragment.multiSelectButton.setVisibility(View.VISIBLE);
        if (videoFragment.adapter != null) {
            videoFragment.adapter.maxSelectCount = 1;
            videoFragment.maxSelectCount = 1;
            // The list and the adapter's counter are both reset so they agree with the cleared
            // adapter selection.
            videoFragment.selectedList.clear();
            videoFragment.adapter.selectedCount = 0;
            videoFragment.adapter.clearSelection();

            // Passing the emptied list lets the listener react to a selection of zero.
            NvVideoFragment.VideoSelectionListener listener = videoFragment.listener;
            if (listener != null) {
                listener.onSelectChange(videoFragment.selectedList);
            }
        }
    }
}
