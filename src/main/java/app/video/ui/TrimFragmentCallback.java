/*
 * Keeps the trim activity for the single-clip fragment's clip callback and defines no behavior of
 * its own.
 */
package app.video.ui;

import com.drabetro.client.video.TrimActivity;
import com.drabetro.client.video.edit.SingleClipFragment;

public class TrimFragmentCallback implements SingleClipFragment.ClipCallback {
    public final TrimActivity activity;

    public TrimFragmentCallback(TrimActivity activity) {
        this.activity = activity;
    }
}
