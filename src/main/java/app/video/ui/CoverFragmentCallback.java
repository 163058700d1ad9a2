/*
 * Seek callback type for the cover fragment, with no fields or methods of its own.
 */
package app.video.ui;

import com.drabetro.client.video.MakeCoverActivity;
import com.drabetro.client.video.MakeCoverFragment;

public class CoverFragmentCallback implements MakeCoverFragment.SeekCallback {
    public CoverFragmentCallback(MakeCoverActivity activity) {
    }
}
