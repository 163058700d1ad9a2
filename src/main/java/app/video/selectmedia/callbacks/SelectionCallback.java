/*
 * Media-load callback for NvSelectVideoActivity that puts the loaded list into the adapter of the
 * activity's video fragment.
 */
package app.video.selectmedia.callbacks;

import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.client.video.selectMedia.fragment.NvVideoFragment;

import java.util.List;

/**
 * Fills the video fragment with the media found once the permissions are granted.
 */
public final class SelectionCallback implements MediaLoadCallback {
    public final NvSelectVideoActivity activity;

    public SelectionCallback(NvSelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(List<NvMediaInfo> mediaInfoList) {
        NvVideoFragment fragment = activity.videoFragment;
        // The fragment's recycler and adapter may not exist yet when the load finishes, so they
        // are set up first; otherwise setItems would run on a null adapter.
        if (fragment.adapter == null) {
            fragment.setupRecycler();
        }
        fragment.adapter.setItems(mediaInfoList, false);
    }
}
